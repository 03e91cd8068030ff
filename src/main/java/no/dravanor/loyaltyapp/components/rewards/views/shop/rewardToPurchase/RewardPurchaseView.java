/*
 * Callbacks that RewardPurchasePresenter uses to drive the purchase screen: one per purchase
 * outcome, a loading/content state switch, the buy-enabled update from setReward, and a jump to
 * login when the session token has expired.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardViewState;

public interface RewardPurchaseView {

    void showPurchaseConfirmation();
    void showPurchaseError();
    void showPurchaseSuccess();
    void showNotEnoughPoints();
    void showLimitExceeded();
    void showMemberLevelTooLow();
    void setViewState(PurchasedRewardViewState viewState);
    void updatePurchaseState(RewardRRO reward, boolean canPurchase);
    void showLogin();
}
