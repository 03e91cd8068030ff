/*
 * Acts as the Picasso completion callback for a shop reward row. Whether the image loaded or
 * failed, it reveals the price box, fills the name, shows or hides the stock counter and, in
 * WITH_LEVELS mode, fills the level and exclusive labels. bindReward hides these views before
 * starting the load, so this callback is what makes them appear. onError and onSuccess perform the
 * same steps and differ only in the order the level and exclusive labels are set.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;

public final class RewardImageCallback
        implements Callback {

        final View itemView;
        final RewardsShopAdapter.RewardViewHolder holder;

        /**
         * Captured at bind time; the callback works on the views of the row it was created for.
         */
        final RewardRRO reward;

RewardImageCallback(View view, RewardsShopAdapter.RewardViewHolder holder, RewardRRO reward) {
        this.itemView = view;
        this.holder = holder;
        this.reward = reward;
        }

        /**
         * Runs when the load fails. The row still gets its text, and the price box reappears (0 is
         * View.VISIBLE).
         */
        @Override
        public void onError(Exception e) {
        ((SquareLinearLayout) this.itemView.findViewById(RewardsIds.rewardsRewardItemPrice)).setVisibility(0);
        TextView nameView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemName);
        ViewExtensionsKt.setTextOrHide(nameView, this.reward.getName());
        // A null stock hides the counter (8 is View.GONE). Otherwise the count both picks the
        // plural form and is passed as its format argument, so 3 gives the form for 3 filled with
        // 3. intValue drops any fraction, so 2.7 would show as 2.
        Number remainingStock = this.reward.getRemaining_stock();
        TextView counterView;

        if (remainingStock != null) {
                int count = remainingStock.intValue();
                counterView = (TextView) this.itemView.findViewById(RewardsIds.availableCounterTv);
                String counterText = counterView.getResources().getQuantityString(RewardsStrings.available_rewards, count, count);
                counterView.setText(counterText);
                counterView.setVisibility(0);
                } else {
        counterView = (TextView) this.itemView.findViewById(RewardsIds.availableCounterTv);
        counterView.setVisibility(8);
        }

        // The level mode comes from the adapter config at the moment the callback runs.
        RewardsLevelMode type = RewardsShopAdapter.getConfig(this.holder.getAdapter()).getRewardsRepository();
        if (type.equals(RewardsLevelMode.WITH_LEVELS)) {
        // A required level of 0 leaves both labels gone, as bindReward left them. A level of 5
        // shows "5" and the exclusive text.
        if (this.reward.getRequired_member_level() != 0) {
        TextView levelView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemLevel);
        ViewExtensionsKt.setTextOrHide(levelView, String.valueOf(this.reward.getRequired_member_level()));
        TextView exclusiveView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemExclusive);
        ViewExtensionsKt.setTextOrHide(exclusiveView, this.itemView.getContext().getString(RewardsStrings.rewards_shop_exclusive));
                }
                }

                }

        /**
         * Runs the same steps as onError after a successful load. Here the exclusive label is set
         * before the level label; the two are set independently of each other.
         */
        @Override
        public void onSuccess() {
        ((SquareLinearLayout) this.itemView.findViewById(RewardsIds.rewardsRewardItemPrice)).setVisibility(0);
        TextView nameView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemName);
        ViewExtensionsKt.setTextOrHide(nameView, this.reward.getName());
        Number remainingStock = this.reward.getRemaining_stock();
        TextView counterView;
        if (remainingStock != null) {
                int count = remainingStock.intValue();
                counterView = (TextView) this.itemView.findViewById(RewardsIds.availableCounterTv);
                String counterText = counterView.getResources().getQuantityString(RewardsStrings.available_rewards, count, count);
                counterView.setText(counterText);
                counterView.setVisibility(0);
                } else {
        counterView = (TextView) this.itemView.findViewById(RewardsIds.availableCounterTv);
        counterView.setVisibility(8);
        }

        RewardsLevelMode type = RewardsShopAdapter.getConfig(this.holder.getAdapter()).getRewardsRepository();
        if (type.equals(RewardsLevelMode.WITH_LEVELS)) {
        if (this.reward.getRequired_member_level() != 0) {
        TextView textView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemExclusive);
        ViewExtensionsKt.setTextOrHide(textView, this.itemView.getContext().getString(RewardsStrings.rewards_shop_exclusive));
        textView = (TextView) this.itemView.findViewById(RewardsIds.rewardsRewardItemLevel);
        ViewExtensionsKt.setTextOrHide(textView, String.valueOf(this.reward.getRequired_member_level()));
                }
                }

                }
}
