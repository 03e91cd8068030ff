/*
 * Replaces the registered geofences with a new list. It removes the old ones, saves the list to
 * storage, and for a non-empty list registers the built geofences two seconds later through a
 * Handler.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.os.Handler;

import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

public final class GeofencingScheduler {
    private final GeofencingRegistrar geofencingClient;
    private final GeofenceCreator geofencesCreator;
    private final GeofenceStorage dataStorage;

    public GeofencingScheduler(GeofenceStorage dataStorage, GeofencingRegistrar geofencingClient, GeofenceCreator geofencesCreator) {
        this.dataStorage = dataStorage;
        this.geofencingClient = geofencingClient;
        this.geofencesCreator = geofencesCreator;
    }

    public final void scheduleGeofences(final List<GeofencingGroupRRO> newFences) {
        // Because it clears first and saves even an empty list, an empty list ends with no
        // geofences registered and an empty stored list.
        this.clearGeofences();
        this.dataStorage.saveFences(newFences);
        if (!newFences.isEmpty()) {
            (new Handler()).postDelayed((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    geofencingClient.registerGeofences(geofencesCreator.createGeofences(newFences));
                }
            }), 2000L);
        }

    }

    public final void clearGeofences() {
        this.geofencingClient.unregisterGeofences();
    }
}
