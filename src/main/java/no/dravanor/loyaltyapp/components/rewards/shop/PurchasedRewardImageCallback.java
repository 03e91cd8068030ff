/*
 * Acts as the Picasso completion callback for a purchased-reward row. Whether the image loaded or
 * failed, it fills the reward name and, in WITH_LEVELS mode, makes the level and exclusive labels
 * invisible. Both outcomes run the same steps, so the row's text appears even when the image is
 * missing. Until the callback runs, bindPurchasedReward keeps these views gone.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;

public final class PurchasedRewardImageCallback
        implements Callback {

        final View itemView;
        final RewardsShopAdapter.PurchasedRewardViewHolder holder;

        final PurchasedRewardRRO reward;

PurchasedRewardImageCallback(View view, RewardsShopAdapter.PurchasedRewardViewHolder holder,
        PurchasedRewardRRO rewardRRO) {
    this.itemView = view;
    this.holder = holder;
    this.reward = rewardRRO;
}


@Override
public void onError(Exception e) {
    TextView nameView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemName);
    ViewExtensionsKt.setTextOrHide(nameView, this.reward.getName());
    // The level mode is read from the adapter's config when the callback fires, not when the row
    // was bound.
    RewardsLevelMode type = RewardsShopAdapter.getConfig(this.holder.getAdapter()).getRewardsRepository();
    if (type.equals(RewardsLevelMode.WITH_LEVELS)) {
        TextView levelView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemLevel);
        // 4 is View.INVISIBLE: the labels take their layout space but show nothing, unlike the 8
        // (GONE) set at bind time. Outside WITH_LEVELS mode they stay gone.
        levelView.setVisibility(4);
        TextView exclusiveView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemExclusive);
        exclusiveView.setVisibility(4);
    }
    }

    @Override
    public void onSuccess() {
    TextView nameView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemName);
    ViewExtensionsKt.setTextOrHide(nameView, this.reward.getName());
    RewardsLevelMode type = RewardsShopAdapter.getConfig(this.holder.getAdapter()).getRewardsRepository();
    if (type.equals(RewardsLevelMode.WITH_LEVELS)) {
        TextView levelView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemLevel);
        levelView.setVisibility(4);
        TextView exclusiveView = (TextView) this.itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemExclusive);
        exclusiveView.setVisibility(4);
    }

        }
}
