/*
 * Handles a tap on the header's purchased-rewards tab. If that tab is not already active, it
 * scrolls the tab strip to its right end (66 is View.FOCUS_RIGHT) and makes the tab current. It
 * then redraws the menu and grid choice, reports index 1 to the optional tab callback and to the
 * shop tab listener, and rebinds every row.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.HorizontalScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;

final class HeaderPurchasedTabClickListener implements View.OnClickListener {

    final View headerView;
    final RewardsShopAdapter.HeaderViewHolder holder;

    HeaderPurchasedTabClickListener(View headerView, RewardsShopAdapter.HeaderViewHolder holder) {
        this.headerView = headerView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A tap on the already active tab is ignored, so observers hear about each change once.
        if (holder.getAdapter().getCurrentTab() != RewardsShopAdapter.ShopTab.PURCHASED_REWARDS) {
            ((HorizontalScrollView)this.headerView.findViewById(RewardsIds.shopHeaderScrollView)).fullScroll(66);
            // The tab must change before updateMenu and the rebind, because both read currentTab.
            holder.getAdapter().setCurrentTab(RewardsShopAdapter.ShopTab.PURCHASED_REWARDS);
            holder.updateMenu(this.headerView);
            Function1<Integer, Unit> callback = holder.getAdapter().getTabSelectedCallback();
            if (callback != null) {
                callback.invoke(1);
            }

            ActivationListener listener = RewardsShopAdapter.getShopTabListener(holder.getAdapter());
            int index = 1;
            listener.onActivated(index);
            holder.getAdapter().notifyDataSetChanged();
        }

    }
}
