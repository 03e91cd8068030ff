/*
 * Stores one boolean in the app's default SharedPreferences that says whether articles show as a
 * grid. An absent value reads as false, which means list view.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ArticleViewPreferences {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isGridView(Context context) {
        return getPreferences(context).getBoolean("articles_view_type", false);
    }

    /**
     * Reads the flag and writes its inverse. apply() persists asynchronously, but the in-memory
     * value changes at once, so a following isGridView sees the new state.
     */
    public static void toggleViewType(Context context) {
        getPreferences(context)
                .edit()
                .putBoolean("articles_view_type", !isGridView(context))
                .apply();
    }
}
