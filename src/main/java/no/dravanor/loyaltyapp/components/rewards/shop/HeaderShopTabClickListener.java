/*
 * Handles a tap on the header's shop tab. If SHOP is not already active, it scrolls the tab strip
 * to its left end (17 is View.FOCUS_LEFT) and makes SHOP current. It then redraws the menu and
 * grid choice, reports index 0 to the optional tab callback and to the shop tab listener, and
 * rebinds all rows.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.view.View;
import android.widget.HorizontalScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.dravanor.loyaltyapp.components.rewards.RewardsIds;

final class HeaderShopTabClickListener implements View.OnClickListener {

    final View headerView;
    final RewardsShopAdapter.HeaderViewHolder holder;

    HeaderShopTabClickListener(View headerView, RewardsShopAdapter.HeaderViewHolder holder) {
        this.headerView = headerView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the tab that is already active does nothing, so listeners are not told twice.
        if (holder.getAdapter().getCurrentTab() != RewardsShopAdapter.ShopTab.SHOP) {
            ((HorizontalScrollView) headerView.findViewById(RewardsIds.shopHeaderScrollView)).fullScroll(17);
            // Set before updateMenu and the rebind, both of which read currentTab.
            holder.getAdapter().setCurrentTab(RewardsShopAdapter.ShopTab.SHOP);
            holder.updateMenu(this.headerView);
            Function1<Integer, Unit> callback = holder.getAdapter().getTabSelectedCallback();
            if (callback != null) {
                callback.invoke(0);
            }

            ActivationListener listener = RewardsShopAdapter.getShopTabListener(holder.getAdapter());
            int index = 0;
            listener.onActivated(index);
            holder.getAdapter().notifyDataSetChanged();
        }
    }
}
