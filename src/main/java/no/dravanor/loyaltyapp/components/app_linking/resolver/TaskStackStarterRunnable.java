/*
 * Wraps a TaskStackBuilder so that calling run() launches its stacked intents;
 * ActivityLinkResolver returns one of these when a link matches.
 */
package no.dravanor.loyaltyapp.components.app_linking.resolver;

import androidx.core.app.TaskStackBuilder;

/**
 * Runnable that starts all activities of the given task stack.
 */
final class TaskStackStarterRunnable implements Runnable {

    private final TaskStackBuilder stackBuilder;

    private TaskStackStarterRunnable(TaskStackBuilder stackBuilder) {
        this.stackBuilder = stackBuilder;
    }

    public static Runnable create(TaskStackBuilder stackBuilder) {
        return new TaskStackStarterRunnable(stackBuilder);
    }

    @Override
    public void run() {
        // Runs the stored builder on every call, so running one instance twice launches the stack
        // twice.
        stackBuilder.startActivities();
    }
}
