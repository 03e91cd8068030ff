package no.dravanor.loyaltyapp.components.rewards.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m_2;

import no.dravanor.loyaltyapp.components.rewards.overview.OverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.screens.thirdpage.ThirdPageFragment;

/**
 * Fixed three-page pager: overview, shop, then the third page.
 */
public final class RewardsPagerAdapter extends m_2 {
    @Override
    public int c() {
        // Must match the number of positions handled in q, or q throws for the extra position.
        return 3;
    }

    public RewardsPagerAdapter(i_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment q(int i) {
        if (i == 0) {
            return new OverviewFragment();
        }
        if (i == 1) {
            return new RewardsShopFragment();
        }
        if (i == 2) {
            return new ThirdPageFragment();
        }
        // Reached only when the page count and the positions handled here disagree.
        throw new IllegalStateException("Add fragment for position " + i);
    }
}
