package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

/**
 * Keeps the last seen level so a level-up can be detected across app launches.
 */
public final class LevelPreferences extends PreferenceStore {

    private final String levelKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.rewards_level";
    }

    /** Stores the new level and tells whether it is higher than the stored one. */
    public final boolean updateLevel(int i) {
        int previousLevel = getInt(this.levelKey);
        putInt(i, this.levelKey);
        return i > previousLevel;
    }

    public LevelPreferences(Context context) {
        super(context);
        this.levelKey = "CURRENT_LEVEL";
    }
}
