package no.dravanor.loyaltyapp.components.identity.auth;

import android.content.Intent;

/**
 * Takes a member from an activity to the login screen, and on to a pending intent after it.
 */
public interface ActivityAuthenticator {

    void setPendingIntent(Intent intent);

    void start();
}
