/*
 * Stores, in a private SharedPreferences file, whether the user has seen geofencing onboarding.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPersistence {
    private final Context context;
    private final String prefsName;
    private final String seenKey;

    public OnboardingPersistence(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefsName = "no.dravanor.loyaltyapp.components.geofencing.onboarding";
        this.seenKey = "user_seen_onboarding";
    }

    private final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the file is looked up on every call rather than cached.
        return this.context.getSharedPreferences(this.prefsName, 0);
    }

    public final void clear() {
        // Removes every key in this file, so isSeen returns false afterwards.
        getPreferences().edit().clear().apply();
    }

    public final boolean isSeen() {
        // False when the key was never written.
        return getPreferences().getBoolean(this.seenKey, false);
    }

    public final void markSeen() {
        // apply updates the in-memory value at once and writes to disk in the background.
        getPreferences().edit().putBoolean(this.seenKey, true).apply();
    }
}
