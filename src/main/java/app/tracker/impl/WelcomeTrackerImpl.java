/*
 * Reports the welcome pages to the injected DmpTracker. Opening sends a property-less event, and
 * closing sends the page number under key page.
 */
package app.tracker.impl;

import app.tracker.events.WelcomeTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class WelcomeTrackerImpl implements WelcomeTracker {
    private final DmpTracker tracker;

    public WelcomeTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onWelcomePagesOpen() {
        this.tracker.track("welcome_pages:open");
    }

    @Override
    public void onWelcomePagesClosed(final Integer page) {
        DmpTracker tracker = this.tracker;
        EventProperties properties = new EventProperties();

        // A null page throws NullPointerException here, before anything is tracked; page 3 sends
        // welcome_pages:close with page=3.
        if (page == null) {
            throw new NullPointerException();
        }

        properties.putInteger("page", page);
        tracker.track("welcome_pages:close", properties);
    }

    @Override
    public void flush() {
        // Forwards to the injected tracker's flush.
        this.tracker.flush();
    }
}
