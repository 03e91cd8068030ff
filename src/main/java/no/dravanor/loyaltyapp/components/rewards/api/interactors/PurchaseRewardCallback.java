/*
 * Refusals for points, limit and member level each arrive on their own method, apart from the
 * general onFailure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

/**
 * Receives the outcome of buying a reward, with the reasons the server refuses one.
 */
public interface PurchaseRewardCallback {
    void onSuccess();

    void onFailure();

    void onTokenExpired();

    void onNotEnoughPoints();

    void onLimitExceeded();

    void onMemberLevelNotHighEnough();
}
