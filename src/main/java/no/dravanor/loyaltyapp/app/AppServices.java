/*
 * Forwards tracking to a DmpTracker: two methods record fixed event names, and flush, required by
 * TrackerSink, passes straight through to the tracker.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

import app.tracker.events.TrackerSink;

public final class AppServices implements TrackerSink {
	private final DmpTracker tracker;

	public AppServices(DmpTracker tracker) {
		this.tracker = tracker;
	}

	public final void trackCustomerWebsiteOpen() {
		tracker.track("customer_website:open");
	}

	@Override public void flush() {
		tracker.flush();
	}

	public void trackAppOpen() {
		tracker.track("app:open");
	}

}
