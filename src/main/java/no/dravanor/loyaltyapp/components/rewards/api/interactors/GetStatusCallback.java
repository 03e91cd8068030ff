/*
 * Result sink for status requests: the status on success, or else a plain failure or an
 * expired-token signal.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;

/**
 * Receives the outcome of a status request; exactly one method is called per request.
 */
public interface GetStatusCallback {
    void onSuccess(StatusRRO status);

    void onFailure();

    void onTokenExpired();
}
