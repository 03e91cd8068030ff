/*
 * Turns geofence group records into Play Services Geofence objects, one per record and in the same
 * order, each a circle around the record's point that never expires.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

public final class GeofenceCreator {
    public final List<Geofence> createGeofences(List<GeofencingGroupRRO> fences) {
        // The capacity equals fences.size() because a List is a Collection; the 10 is only used
        // for iterables that are not collections.
        Collection<Geofence> geofences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fences, 10));
        Iterator<GeofencingGroupRRO> iterator = fences.iterator();

        while(iterator.hasNext()) {
            GeofencingGroupRRO fence = iterator.next();
            Geofence geofence = this.createGeofence(fence);
            geofences.add(geofence);
        }

        return (List<Geofence>)geofences;
    }

    // Transition types 7 = enter | exit | dwell; the fire delay is given in minutes.
    private final Geofence createGeofence(GeofencingGroupRRO fence) {
        // The request id is the record identifier, which GeofenceTransitionHandler later matches
        // against. Delay example: 1.5 minutes gives 1.5 × 60 × 1000 = 90000 ms after rounding to
        // int. An expiration of -1 keeps the fence until it is removed.
        Geofence geofence = (new Geofence.Builder())
                .setRequestId(fence.getIdentifier()).setCircularRegion(fence.getLatitude(), fence.getLongitude(), fence.getRadius())
                .setLoiteringDelay(MathKt.roundToInt(fence.getMsgFireDelayMinutes() * (float)60 * (float)1000)).setExpirationDuration(-1L)
                .setTransitionTypes(7).build();
        return geofence;
    }
}
