/*
 * Persists one boolean in the default shared preferences; until the mark method sets it, the check
 * method reports that the screens should show, since an absent key reads as false.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GettingStartedPrefs {

    public static void markGettingStartedSeen(Context context) {
        // apply updates the in-memory value at once and writes to disk in the background.
        getPrefs(context).edit().putBoolean("user_seen_getting_started", true).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean shouldShowGettingStarted(Context context) {
        return !getPrefs(context).getBoolean("user_seen_getting_started", false);
    }
}
