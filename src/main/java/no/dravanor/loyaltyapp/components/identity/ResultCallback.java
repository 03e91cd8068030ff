package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * Receives the session of a member who has just logged in.
 */
public interface ResultCallback {

    void onResult(AuthToken result);
}
