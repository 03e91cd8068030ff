package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * A view that represents a screen containing a reward that can be used.
 */
public interface PurchasedRewardView {
    void showAlreadyInUseError();
    void showViewState(PurchasedRewardViewState viewState);
    void showReward(PurchasedRewardRRO purchasedReward, int time);
    void showSessionExpired();
    void showUseConfirmDialog(int time);
    void updateProgress(PurchasedRewardRRO reward, int time);
    void updateUsageLimit(PurchasedRewardRRO rro);
    void showUseError();
}
