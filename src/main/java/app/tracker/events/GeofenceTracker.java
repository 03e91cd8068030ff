/*
 * Declares the geofencing analytics events: geofences added or removed, transitions, notification
 * success or failure, and geofencing being enabled or disabled. It also defines the transition
 * kinds.
 */
package app.tracker.events;

public interface GeofenceTracker extends TrackerSink {
    void onGeofencesAdded();

    void onGeofencesRemoved();

    void onTransitionRegistered(GeofenceTracker.TransitionType transitionType);

    void onNotificationSucceed(String identifier);

    void onNotificationFailed(String reason, String identifier);

    void onGeofencingEnabled();

    void onGeofencingDisabled();

    /**
     * Each transition kind carries a capitalised label, and both getTypeName and toString return
     * it, so EXIT prints as Exit.
     */
    enum TransitionType {

        ENTER("Enter"),
        EXIT("Exit"),
        DWELL("Dwell");

        private final String typeName;

        TransitionType(String typeName) {
            this.typeName = typeName;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        @Override
        public String toString() {
            return this.typeName;
        }
    }
}
