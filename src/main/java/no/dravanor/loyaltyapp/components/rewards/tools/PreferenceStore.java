/*
 * Base for small preference wrappers. Subclasses name the file through getPreferencesName, and
 * each read or write reopens that file through the Context.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceStore {

    private final Context context;

    public abstract String getPreferencesName();

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(getPreferencesName(), 0);
    }

    public final void putInt(int value, String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is saved before the method returns.
        editor.commit();
    }

    public final void putBoolean(boolean value, String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public final boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public final int getInt(String key) {
        // Missing ints read as 1. On an empty file, LevelPreferences.updateLevel(2) therefore
        // compares against 1 and returns true.
        return getPreferences().getInt(key, 1);
    }
}
