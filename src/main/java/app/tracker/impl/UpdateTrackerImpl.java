/*
 * Maps each update-prompt callback to a property-less event under the vcs: prefix on the injected
 * DmpTracker, and forwards flush.
 */
package app.tracker.impl;

import app.tracker.events.UpdateTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class UpdateTrackerImpl implements UpdateTracker {
    private final DmpTracker tracker;

    public UpdateTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onOptionalUpdateClicked() {
        this.tracker.track("vcs:optional_update_clicked");
    }

    @Override
    public void onUpdateOpen() {
        // Opening the prompt sends vcs:open, while the choices send vcs:optional_update_* and
        // vcs:forced_update_* names.
        this.tracker.track("vcs:open");
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onOptionalUpdatePostponed() {
        this.tracker.track("vcs:optional_update_postponed");
    }

    @Override
    public void onForcedUpdateDeclined() {
        // A declined forced update gets its own event, separate from a postponed optional one.
        this.tracker.track("vcs:forced_update_declined");
    }

    @Override
    public void onForcedUpdateClicked() {
        this.tracker.track("vcs:forced_update_clicked");
    }
}
