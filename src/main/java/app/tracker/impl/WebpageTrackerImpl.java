/*
 * Sends webpage:open with the page name under key name in a fresh EventProperties for each call,
 * and forwards flush to the tracker.
 */
package app.tracker.impl;

import app.tracker.events.WebpageTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class WebpageTrackerImpl implements WebpageTracker {
    private final DmpTracker tracker;

    public WebpageTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onWebpageOpen(String name) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        properties.putString("name", name);
        // The event is sent with the caller's name as given.
        tracker.track("webpage:open", properties);
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }
}
