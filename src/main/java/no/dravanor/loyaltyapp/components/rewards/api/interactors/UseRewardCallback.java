/*
 * Only success carries data, the usage record. Failure and token expiry are separate, so callers
 * can react to each.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;

/**
 * Receives the outcome of using a purchased reward, with the usage the server returns.
 */
public interface UseRewardCallback {
    void onSuccess(PurchasedRewardUsageRRO usage);

    void onFailure();

    void onTokenExpired();
}
