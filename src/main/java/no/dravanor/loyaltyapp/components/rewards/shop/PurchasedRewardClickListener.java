/*
 * Forwards a tap on a purchased-reward row to the adapter's purchased-reward click function,
 * passing the bound reward and the row's image view, which bindPurchasedReward gave a transition
 * name.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

final class PurchasedRewardClickListener implements View.OnClickListener {

    final View itemView;
    final RewardsShopAdapter.PurchasedRewardViewHolder holder;

    /**
     * Captured when the row is bound; every bind sets a new listener, so a recycled row reports
     * the reward it currently shows.
     */
    final PurchasedRewardRRO reward;

    PurchasedRewardClickListener(View view,
                                 RewardsShopAdapter.PurchasedRewardViewHolder holder, PurchasedRewardRRO rewardRRO) {
        this.itemView = view;
        this.holder = holder;
        this.reward = rewardRRO;
    }


    @Override
    public final void onClick(View view) {
        Function2 onPurchasedRewardClicked = RewardsShopAdapter.getOnPurchasedRewardClicked(holder.getAdapter());
        PurchasedRewardRRO pRewardRRO = reward;

        ImageView rewardsPurchasedRewardItemImage = (ImageView)this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemImage);
        onPurchasedRewardClicked.invoke(pRewardRRO, rewardsPurchasedRewardItemImage);
    }
}
