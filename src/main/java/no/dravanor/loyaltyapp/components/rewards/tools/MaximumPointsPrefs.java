/*
 * Keeps one boolean in its own preferences file recording whether maximum points were reached;
 * reset writes false and markReached writes true.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class MaximumPointsPrefs extends PreferenceStore {

    private final String maximumPointsKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.maximum_points";
    }

    public final void reset() {
        putBoolean(false, this.maximumPointsKey);
    }

    public final void markReached() {
        putBoolean(true, this.maximumPointsKey);
    }

    public final boolean isNotReached() {
        // A missing key reads as false, so this returns true until markReached runs.
        return !getBoolean(this.maximumPointsKey);
    }

    public MaximumPointsPrefs(Context context) {
        super(context);
        this.maximumPointsKey = "MAXIMUM_POINTS_REACHED";
    }
}
