/*
 * Declares link open and click events carrying URL, member id, email, SMS.
 */
package app.tracker.events;

public interface LinkTracker extends TrackerSink {
    void onLinkClick(String url, int memberId, String email, String queuedSms);

    void onLinkOpen(String url, int memberId, String email, String queuedSms);
}
