package no.dravanor.loyaltyapp.components.identity.auth;

import android.content.Intent;

/**
 * Takes the member to sign in from an activity, then on to the intent set as pending.
 */
public interface ActivityAuthenticator {

    void setPendingIntent(Intent intent);

    void start();
}
