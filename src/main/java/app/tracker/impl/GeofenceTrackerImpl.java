/*
 * Forwards geofencing callbacks to the injected DmpTracker as events prefixed with geofencing:.
 * Added, removed, enabled and disabled carry no properties. Transition and notification events
 * build a fresh EventProperties on each call holding the transition kind, identifier or failure
 * reason.
 */
package app.tracker.impl;

import app.tracker.events.GeofenceTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class GeofenceTrackerImpl implements GeofenceTracker {
    private final DmpTracker tracker;

    public GeofenceTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGeofencesAdded() {
        this.tracker.track("geofencing:geofences_added");
    }

    @Override
    public void onGeofencesRemoved() {
        this.tracker.track("geofencing:geofences_removed");
    }

    @Override
    public void onTransitionRegistered(GeofenceTracker.TransitionType transitionType) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        // The enum constant itself goes in through putObject rather than its label string;
        // TransitionType's toString gives labels such as Enter.
        properties.putObject("transition_type", transitionType);
        tracker.track("geofencing:transition_registered", properties);
    }

    @Override
    public void onNotificationSucceed(final String identifier) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        properties.putString("identifier", identifier);
        // The event name spells succeed as the callback does; editing this string changes the name
        // of the event sent to the tracker.
        tracker.track("geofencing:notification_succeed", properties);
    }

    @Override
    public void onNotificationFailed(final String reason, final String identifier) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        // A failure adds reason beside the same identifier key the success event uses, so both
        // outcomes share the identifier field.
        properties.putString("reason", reason);
        properties.putString("identifier", identifier);
        tracker.track("geofencing:notification_failed", properties);
    }

    @Override
    public void onGeofencingEnabled() {
        this.tracker.track("geofencing:enabled");
    }

    @Override
    public void flush() {
        // Forwards to the injected tracker's flush.
        this.tracker.flush();
    }

    @Override
    public void onGeofencingDisabled() {
        this.tracker.track("geofencing:disabled");
    }
}
