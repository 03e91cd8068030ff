package no.dravanor.loyaltyapp.components.dmp.tracker;

/**
 * Tracker operations exposed to callers; events carry an EventProperties bag, and flush and sync
 * act on events already tracked.
 */
public interface DmpTracker {

    /**
     * Tracks an event.
     */
    void track(String event, EventProperties eventProperties);

    /**
     * Tracks an event without properties of its own.
     */
    void track(String event);

    /**
     * Sets super properties.
     */
    void setSuperProperties(EventProperties properties);

    /**
     * Tracks an event with a callback.
     */
    void trackWithCallback(String event, EventProperties properties, Runnable callback);

    /**
     * Identifies a user.
     */
    void identify(String uid);

    /**
     * Identifies a user by properties that every later event carries.
     */
    void identify(EventProperties properties);

    /**
     * Forgets the identified user and the super properties.
     */
    void reset();

    /**
     * Flushes tracked events.
     */
    void flush();

    /**
     * Syncs tracker data.
     */
    void sync();
}
