/*
 * Supplies a random UUID identifier stored under the "uid" preference key. getUid caches it in
 * memory after the first call, and resetUid replaces it on demand.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import android.content.SharedPreferences;

import java.util.UUID;

public class UidStore {
    private final SharedPreferences prefs;
    private String uid;

    public UidStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private String generateUid() {
        return UUID.randomUUID().toString();
    }

    private String loadUid() {
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = generateUid();
        }
        // The uid is saved even when it was just read from preferences. This also fills the cached
        // field.
        saveUid(uid);
        return uid;
    }

    private void saveUid(String uid) {
        this.uid = uid;
        prefs.edit().putString("uid", uid).apply();
    }

    public String getUid() {
        if (uid == null) {
            uid = loadUid();
        }
        return uid;
    }

    public void resetUid() {
        saveUid(generateUid());
    }
}
