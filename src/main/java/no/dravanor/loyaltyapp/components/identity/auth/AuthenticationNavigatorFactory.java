/*
 * Creates an ActivityAuthenticator for a given activity.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

import android.app.Activity;

/**
 * Makes the authenticator an activity uses to ask for login.
 */
public interface AuthenticationNavigatorFactory {

    /**
     * Returns an authenticator tied to that activity.
     */
    ActivityAuthenticator createAuthenticator(Activity activity);
}
