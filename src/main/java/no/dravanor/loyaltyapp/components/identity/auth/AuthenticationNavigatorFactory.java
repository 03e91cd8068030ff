package no.dravanor.loyaltyapp.components.identity.auth;

import android.app.Activity;

/**
 * Makes the authenticator a screen uses to send a logged-out member to login.
 */
public interface AuthenticationNavigatorFactory {

    ActivityAuthenticator createAuthenticator(Activity activity);
}
