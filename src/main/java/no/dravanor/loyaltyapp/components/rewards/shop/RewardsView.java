/*
 * The display callbacks that RewardsPresenter drives from its handlers and its Rx subscriptions.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;

public interface RewardsView {
    void onRewardActivated(int i);

    void showBalance(int i);

    void showError();

    /**
     * From RewardsPresenter, i is the status balance (0 when the status is null) and i2 is the
     * reached level.
     */
    void showPurchaseConfirmation(RewardRRO rewardRRO, int i, int i2);

    void showPurchasedReward(PurchasedRewardRRO purchasedRewardRRO);

    void showRefreshed();

    /**
     * From refreshRewards, i is the status balance, or 0 when the status is null.
     */
    void showRewards(RewardsRRO rewardsRRO, PurchasedRewardsRRO purchasedRewardsRRO, int i);
}
