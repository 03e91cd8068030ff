/*
 * Declares a single opening-hours open event, plus the inherited flush.
 */
package app.tracker.events;

public interface OpeningHoursTracker extends TrackerSink {
    void onOpeningHoursOpen();
}
