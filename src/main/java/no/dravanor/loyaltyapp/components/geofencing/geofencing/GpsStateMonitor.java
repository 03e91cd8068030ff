/*
 * Watches Android location provider changes and calls a caller-supplied callback when
 * high-accuracy location turns on. The constructor reads the current high-accuracy state and
 * builds a receiver wired through UpdateCallback, handleUpdate and updateGpsState back into this
 * instance. startMonitoring registers that receiver for PROVIDERS_CHANGED broadcasts and
 * stopMonitoring unregisters it, and the receiver's own registered flag guards both so repeated
 * calls do nothing. Each broadcast re-reads the state, and only a false-to-true change fires the
 * callback.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;

public final class GpsStateMonitor {
    private final Context context;

    /**
     * Last known high-accuracy state; only broadcasts received while the receiver is registered
     * refresh it, so between a stop and a later start it keeps its older value.
     */
    private boolean gpsEnabled;

    /**
     * Null while not monitoring; stopMonitoring clears it.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> gpsEnabledCallback;
    private final ProviderChangeReceiver receiver;

    public GpsStateMonitor(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.gpsEnabled = GeofencingUtilsKt.isLocationInHighAccuracy(context);
        this.receiver = new ProviderChangeReceiver(new UpdateCallback(this));
    }

    public final void startMonitoring(kotlin.jvm.functions.Function0<kotlin.Unit> gpsEnabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsEnabled, "gpsEnabled");
        // A second start while registered returns here, so its callback is dropped and the first
        // one stays in place.
        if (this.receiver.isRegistered()) {
            return;
        }
        this.gpsEnabledCallback = gpsEnabled;
        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // The flag is set only after registerReceiver returns, so a registration that throws
        // leaves the monitor counted as stopped.
        this.receiver.setRegistered(true);
    }

    public final void stopMonitoring() {
        if (!this.receiver.isRegistered()) {
            return;
        }
        this.context.unregisterReceiver(this.receiver);
        this.gpsEnabledCallback = null;
        this.receiver.setRegistered(false);
    }

    // Only a change to enabled triggers the callback.
    private final void updateGpsState(boolean enabled) {
        // Example: stored false and the broadcast reports true, so the state flips and the
        // callback runs; a further true is no change and does nothing; a later false is stored
        // without any call.
        if (this.gpsEnabled != enabled) {
            this.gpsEnabled = enabled;
            if (enabled) {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.gpsEnabledCallback;
                if (callback == null) {
                    return;
                }
                callback.invoke();
            }
        }
    }

    public static final class ProviderChangeReceiver extends BroadcastReceiver {
        private final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
        private boolean registered;

        public ProviderChangeReceiver(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> updateCallback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");
            this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) updateCallback;
        }

        public final boolean isRegistered() {
            return this.registered;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
            // Other actions are ignored, and the state is read fresh from the context rather than
            // from the intent.
            if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
                kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> updateCallback = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                updateCallback.invoke(Boolean.valueOf(GeofencingUtilsKt.isLocationInHighAccuracy(context)));
            }
        }

        public final void setRegistered(boolean registered) {
            this.registered = registered;
        }
    }

    public static final class UpdateCallback extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        UpdateCallback(GpsStateMonitor gpsStateMonitor) {
            super(1, gpsStateMonitor, GpsStateMonitor.class, "updateCallback", "updateCallback(Z)V", 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public kotlin.Unit invoke(Object bool) {
            onUpdate(((Boolean) bool).booleanValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void onUpdate(boolean enabled) {
            // receiver is the GpsStateMonitor bound in the constructor's super call, so each
            // invocation routes the boolean to that instance's updateGpsState.
            GpsStateMonitor.handleUpdate((GpsStateMonitor) receiver, enabled);
        }
    }

    public static final void handleUpdate(GpsStateMonitor gpsStateMonitor, boolean enabled) {
        gpsStateMonitor.updateGpsState(enabled);
    }
}
