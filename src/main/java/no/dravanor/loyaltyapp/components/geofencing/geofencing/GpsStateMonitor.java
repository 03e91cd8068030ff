package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;

public final class GpsStateMonitor {
    private final Context context;

    private boolean gpsEnabled;

    private g.w.c.a_2<g.r> gpsEnabledCallback;
    private final ProviderChangeReceiver receiver;

    public GpsStateMonitor(Context context) {
        g.w.d.i_2.e(context, "context");
        this.context = context;
        // The starting state is read once here, so the first broadcast only fires the callback if
        // the state actually differs from this value.
        this.gpsEnabled = GeofencingUtilsKt.isGpsEnabled(context);
        this.receiver = new ProviderChangeReceiver(new UpdateCallback(this));
    }

    public final void startMonitoring(g.w.c.a_2<g.r> gpsEnabled) {
        g.w.d.i_2.e(gpsEnabled, "gpsEnabled");
        // Registering twice is skipped, so a second call keeps the first callback and does not
        // replace it.
        if (this.receiver.isRegistered()) {
            return;
        }
        this.gpsEnabledCallback = gpsEnabled;
        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        this.receiver.setRegistered(true);
    }

    public final void stopMonitoring() {
        if (!this.receiver.isRegistered()) {
            return;
        }
        this.context.unregisterReceiver(this.receiver);
        // Cleared so a broadcast that is already queued after unregistering cannot reach the old
        // callback.
        this.gpsEnabledCallback = null;
        this.receiver.setRegistered(false);
    }

    // Only a change to enabled triggers the callback.
    private final void updateGpsState(boolean enabled) {
        if (this.gpsEnabled != enabled) {
            this.gpsEnabled = enabled;
            if (enabled) {
                g.w.c.a_2<g.r> callback = this.gpsEnabledCallback;
                if (callback == null) {
                    return;
                }
                callback.b();
            }
        }
    }

    /**
     * Tracks its own registration flag because unregistering a receiver that is not registered
     * throws.
     */
    public static final class ProviderChangeReceiver extends BroadcastReceiver {
        private final g.w.c.l_2<Boolean, g.r> callback;
        private boolean registered;

        public ProviderChangeReceiver(g.w.c.l_2<? super Boolean, g.r> updateCallback) {
            g.w.d.i_2.e(updateCallback, "updateCallback");
            this.callback = (g.w.c.l_2<Boolean, g.r>) updateCallback;
        }

        public final boolean isRegistered() {
            return this.registered;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            g.w.d.i_2.c(intent);
            // Other actions are ignored; the GPS state is read again from the context rather than
            // taken from the intent.
            if (g.w.d.i_2.a(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
                g.w.c.l_2<Boolean, g.r> updateCallback = this.callback;
                g.w.d.i_2.c(context);
                updateCallback.e(Boolean.valueOf(GeofencingUtilsKt.isGpsEnabled(context)));
            }
        }

        public final void setRegistered(boolean registered) {
            this.registered = registered;
        }
    }

    /**
     * Forwards the Boolean from the receiver to updateGpsState on the monitor it was built with.
     */
    public static final class UpdateCallback extends g.w.d.h_2 implements g.w.c.l_2<Boolean, g.r> {
        UpdateCallback(GpsStateMonitor gpsStateMonitor) {
            super(1, gpsStateMonitor, GpsStateMonitor.class, "updateCallback", "updateCallback(Z)V", 0);
        }

        @Override // g.w.c.l_2
        public g.r e(Boolean bool) {
            onUpdate(bool.booleanValue());
            return g.r.a;
        }

        public final void onUpdate(boolean enabled) {
            GpsStateMonitor.handleUpdate((GpsStateMonitor) c, enabled);
        }
    }

    public static final void handleUpdate(GpsStateMonitor gpsStateMonitor, boolean enabled) {
        gpsStateMonitor.updateGpsState(enabled);
    }
}
