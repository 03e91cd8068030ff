/*
 * Creates each page's fragment on demand from the consent list the presenter builds;
 * FragmentStatePagerAdapter keeps only the saved state of pages that are out of view.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

/**
 * Pages of the consents acceptance flow: the first page at position 0, then consent i at i + 1.
 */
public class ConsentsPagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {

    private final List<ConsentPageFragment.ConsentPage> pages;

    public ConsentsPagerAdapter(FragmentManager fragmentManager, List<ConsentPageFragment.ConsentPage> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Example: 2 consents give a count of 3, and an empty list still gives 1, the first page
        // alone.
        return pages.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ConsentsFragment.newInstance();
        }
        // For example, position 2 maps to pages.get(1).
        return ConsentPageFragment.newInstance(pages.get(position - 1));
    }
}
