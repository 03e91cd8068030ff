/*
 * Runnable that DmpPusherTracker passes as the callback for a notification open event that carried
 * data; running it calls flush() on its tracker.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking2;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class FlushAfterOpenWithDataTask implements Runnable {
    private final DmpTracker tracker;

    private FlushAfterOpenWithDataTask(DmpTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(DmpTracker tracker) {
        return new FlushAfterOpenWithDataTask(tracker);
    }

    @Override public void run() {
        tracker.flush();
    }
}
