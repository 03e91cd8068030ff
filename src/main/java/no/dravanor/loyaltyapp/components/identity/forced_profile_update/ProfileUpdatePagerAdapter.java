/*
 * Pager adapter that places a fixed first page before one page per ProfileUpdateModel, and
 * remembers each created fragment by its position so callers can look it up later.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public class ProfileUpdatePagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<ProfileUpdateModel> models;

    public ProfileUpdatePagerAdapter(FragmentManager fragmentManager, List<ProfileUpdateModel> models) {
        super(fragmentManager);
        this.models = models;
        fragments = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // The extra 1 is the fixed first page. For example, 3 models give 4 pages, and position 2
        // shows models.get(1).
        return models.size() + 1;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = FirstPageFragment.newInstance();
        } else {
            fragment = ProfileUpdateFragment.newInstance(models.get(position - 1), position);
        }
        // Fragments are stored at their page position, so getCachedFragment indexes by position.
        while (fragments.size() <= position) {
            // Pads with nulls so set() does not go past the end when positions are created out of
            // order.
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < fragments.size()) {
            // The slot is cleared rather than removed, so the positions of later fragments do not
            // shift.
            fragments.set(position, null);
        }
        super.destroyItem(container, position, object);
    }

    public Fragment getCachedFragment(int position) {
        // Returns null for a page that was destroyed. A position that was never created is past
        // the end of the list, and get throws.
        return fragments.get(position);
    }
}
