/*
 * Runnable that DmpPusherTracker passes as the callback for a notification open event; running it
 * calls flush() on the tracker it was created with.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking2;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class FlushAfterOpenTask implements Runnable {
    private final DmpTracker tracker;

    private FlushAfterOpenTask(DmpTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(DmpTracker tracker) {
        return new FlushAfterOpenTask(tracker);
    }

    @Override public void run() {
        tracker.flush();
    }
}
