/*
 * Sends a property-less opening_hours:open event to the injected DmpTracker and forwards flush to
 * it.
 */
package app.tracker.impl;

import app.tracker.events.OpeningHoursTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class OpeningHoursTrackerImpl implements OpeningHoursTracker {
    private final DmpTracker tracker;

    public OpeningHoursTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onOpeningHoursOpen() {
        this.tracker.track("opening_hours:open");
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }
}
