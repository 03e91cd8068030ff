/*
 * Defers launching a prepared TaskStackBuilder until run() is called, so building the stack and
 * starting its activities happen as separate steps.
 */
package no.dravanor.loyaltyapp.components.app_linking.resolver;

import androidx.core.app.TaskStackBuilder;

/**
 * Runnable that starts all activities of the given task stack.
 */
final class TaskStackRunnable implements Runnable {

    private final TaskStackBuilder stackBuilder;

    private TaskStackRunnable(TaskStackBuilder stackBuilder) {
        this.stackBuilder = stackBuilder;
    }

    public static Runnable create(TaskStackBuilder stackBuilder) {
        return new TaskStackRunnable(stackBuilder);
    }

    @Override
    public void run() {
        // Each call starts the stored builder's activities again, so running one instance twice
        // launches the stack twice.
        stackBuilder.startActivities();
    }
}
