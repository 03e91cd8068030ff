/*
 * Two screen modes for the purchased-reward activity: reward text or loading spinner.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

public enum PurchasedRewardViewState {
    CONTENT,
    LOADING;

    private PurchasedRewardViewState() {
    }
}
