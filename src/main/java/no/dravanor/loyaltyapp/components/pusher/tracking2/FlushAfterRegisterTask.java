/*
 * Runnable that DmpPusherTracker passes as the callback for a register event; running it calls
 * flush() on the tracker it was created with.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking2;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

final class FlushAfterRegisterTask implements Runnable {
    private final DmpTracker tracker;

    private FlushAfterRegisterTask(DmpTracker tracker) {
        this.tracker = tracker;
    }

    public static Runnable create(DmpTracker tracker) {
        return new FlushAfterRegisterTask(tracker);
    }

    @Override public void run() {
        tracker.flush();
    }
}
