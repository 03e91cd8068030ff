/*
 * Persists fired notifications as one JSON string in private SharedPreferences using Gson. Each
 * add reads the whole stored NotificationsFired, appends the new record and writes the whole
 * object back. Every call goes through getPrefs again, with no in-memory cache.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsNotificationStore implements NotificationStore {
    private final Context context;
    private final String prefsName;
    private final String storageKey;

    public SharedPrefsNotificationStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefsName = "no.dravanor.loyaltyapp.components.geofences.notification";
        this.storageKey = "cached_notifications";
    }

    private final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Override // no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore
    public void addNotification(NotificationModel notification) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationsFired firedNotifications = getFiredNotifications();
        firedNotifications.getNotifications().add(notification);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getFiredNotifications sees the new record.
        getPrefs().edit().putString(this.storageKey, new com.google.gson.Gson().toJson(firedNotifications)).apply();
    }

    @Override // no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore
    public NotificationsFired getFiredNotifications() {
        // No stored string means nothing has fired yet, answered with an empty list from the mask
        // constructor.
        String string = getPrefs().getString(this.storageKey, null);
        if (string != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "storage.getString(PREF_C\u2026turn NotificationsFired()");
            Object parsed = new com.google.gson.Gson().fromJson(string, NotificationsFired.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(notifica\u2026cationsFired::class.java)");
            return (NotificationsFired) parsed;
        }
        return new NotificationsFired(null, 1, null);
    }
}
