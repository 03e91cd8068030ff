/*
 * Success carries no payload, and an expired token is reported apart from other failures.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

/**
 * Receives the outcome of joining the rewards program.
 */
public interface JoinProgramCallback {
    void onSuccess();

    void onFailure();

    void onTokenExpired();
}
