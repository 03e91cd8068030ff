/*
 * Declares welcome-page open and close events, the close carrying a page number.
 */
package app.tracker.events;

public interface WelcomeTracker extends TrackerSink {
    void onWelcomePagesOpen();

    void onWelcomePagesClosed(Integer pageNumber);
}
