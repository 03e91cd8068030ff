/*
 * Hands each geofence broadcast intent, unchanged, to the job queue of
 * GeofenceTransitionsJobIntentService so the work runs outside onReceive.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GeofenceTransitionsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentService.COMPANION.enqueueWork(context, intent);
    }
}
