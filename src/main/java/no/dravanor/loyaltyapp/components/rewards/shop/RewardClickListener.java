/*
 * Forwards a tap on a shop reward row to the adapter's reward click function. It passes the bound
 * reward, the row's image view and its price box, which are the two views bindReward gave
 * transition names.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function3;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

final class RewardClickListener implements View.OnClickListener {

    final View itemView;
    final RewardsShopAdapter.RewardViewHolder holder;

    /**
     * Captured when the row is bound; each bind sets a new listener, so a recycled row reports its
     * current reward rather than an earlier one.
     */
    final RewardRRO reward;

    RewardClickListener(View view, RewardsShopAdapter.RewardViewHolder holder, RewardRRO rewardRRO) {
        this.itemView = view;
        this.holder = holder;
        this.reward = rewardRRO;
    }

    @Override
    public final void onClick(View view) {
        Function3 onRewardClicked = RewardsShopAdapter.getOnRewardClicked(holder.getAdapter());
        RewardRRO reward = this.reward;
        ImageView rewardsRewardItemImage = (ImageView)this.itemView.findViewById(RewardsIds.rewardsRewardItemImage);

        SquareLinearLayout rewardsRewardItemPrice = (SquareLinearLayout)this.itemView.findViewById(RewardsIds.rewardsRewardItemPrice);
        onRewardClicked.invoke(reward, rewardsRewardItemImage, rewardsRewardItemPrice);
    }
}
