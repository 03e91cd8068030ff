/*
 * Reports link open and click events to the DmpTracker with the same payload shape: the uri, email
 * and queued_sms strings plus the member_id integer. The two methods differ only in the event name
 * they send.
 */
package app.tracker.impl;

import app.tracker.events.LinkTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class LinkTrackerImpl implements LinkTracker {

    private final DmpTracker tracker;

    public LinkTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLinkOpen(String url, int memberId, String email, final String sms) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        // The url argument is stored under the key uri, not url.
        properties.putString("uri", url);
        properties.putString("email", email);
        // The sms parameter is stored under queued_sms.
        properties.putString("queued_sms", sms);
        // member_id comes from a primitive int, so it cannot be null.
        properties.putInteger("member_id", memberId);
        tracker.track("link:open", properties);
    }

    @Override
    public void onLinkClick(String url, final int memberId, final String email, final String sms) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();

        properties.putString("uri", url);
        properties.putString("email", email);
        properties.putString("queued_sms", sms);
        properties.putInteger("member_id", memberId);
        // Builds the same four keys as onLinkOpen; only the event name link:click differs.
        tracker.track("link:click", properties);
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }
}
