/*
 * Base interface that the event tracker interfaces extend, declaring a flush method.
 */
package app.tracker.events;

public interface TrackerSink {
    void flush();
}
