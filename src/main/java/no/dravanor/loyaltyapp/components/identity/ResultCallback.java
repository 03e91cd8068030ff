package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.SessionListener;

/**
 * Receives the outcome as a SessionListener.
 */
public interface ResultCallback {

    void onResult(SessionListener result);
}
