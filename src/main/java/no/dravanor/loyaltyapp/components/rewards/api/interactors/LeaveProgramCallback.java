/*
 * Same three outcomes as joining: success without data, failure, or an expired token.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

/**
 * Receives the outcome of leaving the rewards program.
 */
public interface LeaveProgramCallback {
    void onSuccess();

    void onFailure();

    void onTokenExpired();
}
