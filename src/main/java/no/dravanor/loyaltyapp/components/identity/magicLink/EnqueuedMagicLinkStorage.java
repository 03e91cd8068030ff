/*
 * Stores one email address in a private SharedPreferences file (mode 0 is Context.MODE_PRIVATE),
 * so that a later magic-link login can pair it with the one-time code from the link. The
 * preferences are looked up again on each call.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.SharedPreferences;

public final class EnqueuedMagicLinkStorage {

    private final Context context;

    private final String preferencesName;

    private final String enqueuedEmailKey;

    private final SharedPreferences getPreferences() {
        SharedPreferences preferences = this.context.getSharedPreferences(this.preferencesName, 0);
        return preferences;
    }

    public final String getEnqueuedEmail() {
        // Returns null when no email has been saved yet.
        return this.getPreferences().getString(this.enqueuedEmailKey, null);
    }

    public final void saveEnqueuedEmail(String email) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        this.getPreferences().edit().putString(this.enqueuedEmailKey, email).apply();
    }

    public EnqueuedMagicLinkStorage(Context context) {
        this.context = context;
        this.preferencesName = "no.dravanor.loyaltyapp.components.identity.magic_link";
        this.enqueuedEmailKey = "enqueued_email";
    }
}
