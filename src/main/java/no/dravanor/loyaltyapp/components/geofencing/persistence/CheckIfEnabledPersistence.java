/*
 * Records, in its own private preferences file, the time of the last geofencing enable-or-skip
 * choice, and clears a pending-enable flag.
 */
package no.dravanor.loyaltyapp.components.geofencing.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

public final class CheckIfEnabledPersistence {

    private final Context context;

    public CheckIfEnabledPersistence(GeofencingConfig config, Context context, GeofenceStorage geofencingDataStorage, OnboardingPersistence onboardingVisitPersistence) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(geofencingDataStorage, "geofencingDataStorage");
        Intrinsics.checkNotNullParameter(onboardingVisitPersistence, "onboardingVisitPersistence");
        this.context = context;
    }

    private final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The file name differs from OnboardingPersistence's, so
        // clearing onboarding state leaves these keys intact.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("no.dravanor.loyaltyapp.components.geofencing.check_enabled", 0);
        // Fails fast if getSharedPreferences returns null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    private final void setGeofencingPending(boolean pending) {
        // Each call opens its own editor and applies it immediately.
        getPreferences().edit().putBoolean("enable_geofencing_pending", pending).apply();
    }

    // Clears the pending flag and stores the time of this check.
    public final void recordCheck() {
        // Two separate editors are applied in turn. The timestamp is wall-clock milliseconds from
        // System.currentTimeMillis, and a later check overwrites the earlier value rather than
        // keeping a history.
        setGeofencingPending(false);
        getPreferences().edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
    }
}
