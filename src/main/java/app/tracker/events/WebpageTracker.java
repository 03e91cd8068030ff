/*
 * Declares one event for opening a named web page, plus flush.
 */
package app.tracker.events;

public interface WebpageTracker extends TrackerSink {
    void onWebpageOpen(String name);
}
