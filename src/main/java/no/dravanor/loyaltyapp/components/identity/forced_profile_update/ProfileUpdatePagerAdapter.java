package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Page 0 is always the intro page, so model i is shown at position i + 1.
 */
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
        // Fragments are appended in creation order, so getCachedFragment indexes by creation
        // order, which matches position only if each page is created once and in order.
        fragments.add(fragment);
        return fragment;
    }

    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }
}
