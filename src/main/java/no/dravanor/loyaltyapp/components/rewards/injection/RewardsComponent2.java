/*
 * Declares the seven inject methods that rewards activities and fragments call to get their fields
 * filled. DaggerRewardsComponent2 implements each one by handing the target to a members injector
 * built once at construction.
 */
package no.dravanor.loyaltyapp.components.rewards.injection;

import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.overview.OverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.presentation.reward.RewardFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;

/**
 * Obtain an instance through DaggerRewardsComponent2.builder(); build requires a module and a
 * dependency component.
 */
public interface RewardsComponent2 {
  void injectPurchasedRewardActivity(PurchasedRewardActivity activity);

  void injectRewardToPurchaseActivity(RewardToPurchaseActivity activity);

  void injectCouponFragment(RewardsShopFragment fragment);

  void injectRewardsActivity(RewardsActivity activity);

  void injectProductCard(OverviewFragment fragment);

  void injectRewardsStatusActivity(RewardsStatusActivity activity);

  void injectRewardFragment(RewardFragment fragment);
}
