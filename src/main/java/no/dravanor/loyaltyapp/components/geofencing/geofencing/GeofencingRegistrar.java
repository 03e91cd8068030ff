/*
 * Registers and removes geofences through the Play Services geofencing client, sending transitions
 * to GeofenceTransitionsReceiver through one broadcast PendingIntent. The pending intent is built
 * lazily on first use and then reused, so unregisterGeofences removes the geofences that were
 * added through that same intent. Successful adds and removes are reported to the tracker.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.tracker.events.GeofenceTracker;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;

public final class GeofencingRegistrar {
    private final GeofencingClient geofencingClient;
    private final Lazy pendingIntentLazy;
    private final Context context;
    private final GeofenceTracker analytics;

    public GeofencingRegistrar(Context context, GeofenceTracker analytics) {
        this.context = context;
        this.analytics = analytics;
        // The client is obtained once at construction, and each use below checks it for null
        // first.
        this.geofencingClient = LocationServices.getGeofencingClient(context);
        this.pendingIntentLazy = LazyKt.lazy((Function0)(new Function0() {
            // 555 is the request code, 134217728 is FLAG_UPDATE_CURRENT
            public final PendingIntent invoke() {
                // The explicit component means the broadcast goes only to
                // GeofenceTransitionsReceiver, which queues the work for the job service.
                Intent intent = new Intent(GeofencingRegistrar.this.context, GeofenceTransitionsReceiver.class);
                return PendingIntent.getBroadcast(GeofencingRegistrar.this.context, 555, intent, 134217728);
            }
        }));
    }

    @SuppressLint("MissingPermission")
    public final void registerGeofences(List<? extends Geofence> geofenceList) {
        // Registration is skipped silently when location permission is missing; that check is why
        // the missing-permission lint warning is suppressed on this method.
        if (GeofencingUtilsKt.isLocationPermissionGranted(this.context)) {
            GeofencingClient client = this.geofencingClient;
            if (client != null) {
                // GeofencingScheduler calls this only with a non-empty list, and the request
                // builder rejects an empty one.
                Task task = client.addGeofences(this.buildRequest(geofenceList), this.getPendingIntent());
                if (task != null) {
                    task.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public final void onSuccess(Void it) {
                            GeofencingRegistrar.this.analytics.onGeofencesAdded();
                        }
                    });
                }
            }
        }
    }

    // Initial trigger 4 = dwell
    private final GeofencingRequest buildRequest(List geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // A device that is already inside a fence at registration gets a dwell event once the
        // loitering delay has passed, rather than an enter event.
        builder.setInitialTrigger(4);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    private final PendingIntent getPendingIntent() {
        return (PendingIntent)this.pendingIntentLazy.getValue();
    }

    public final void unregisterGeofences() {
        GeofencingClient client = this.geofencingClient;
        if (client != null) {
            // Removing by pending intent clears every geofence registered with that intent, not
            // only those from the last call.
            Task task = client.removeGeofences(this.getPendingIntent());
            if (task != null) {
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void it) {
                        GeofencingRegistrar.this.analytics.onGeofencesRemoved();
                    }
                });
            }
        }
    }
}
