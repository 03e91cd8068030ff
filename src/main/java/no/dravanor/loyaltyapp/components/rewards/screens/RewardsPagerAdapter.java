/*
 * Supplies the three pages of a fragment pager. Position 0 builds an OverviewFragment, 1 a
 * RewardsShopFragment and 2 a RewardFragment, each created new when the pager asks for that
 * position.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import no.dravanor.loyaltyapp.components.rewards.overview.OverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.presentation.reward.RewardFragment;

public final class RewardsPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        // Has to match the branches in getItem, because a fourth page would reach the exception
        // below.
        return 3;
    }

    public RewardsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new OverviewFragment();
        }
        if (i == 1) {
            return new RewardsShopFragment();
        }
        if (i == 2) {
            return new RewardFragment();
        }
        // Any position outside 0 to 2 fails loudly instead of yielding a null page.
        throw new IllegalStateException("Add fragment for position " + i);
    }
}
