/*
 * An activity gets one of these from AuthenticationNavigatorFactory, gives it the intent to open
 * after login, then calls start.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

import android.content.Intent;

/**
 * Asks a logged-out user to log in from an activity, then opens the pending intent.
 */
public interface ActivityAuthenticator {

    /**
     * The intent to open once the user has logged in; null for none.
     */
    void setPendingIntent(Intent intent);

    /**
     * Starts the login flow; the pending intent used is the one last set.
     */
    void start();
}
