/*
 * Supplies the pager with a fresh WelcomePageFragment for each list entry; the state adapter may
 * destroy off-screen fragments and call getItem again when they come back.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

public class WelcomePagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {

    private List<WelcomePage> pages;

    public WelcomePagerAdapter(FragmentManager fm, List<WelcomePage> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override public int getCount() {
        return pages.size();
    }

    @Override public Fragment getItem(int position) {
        return WelcomePageFragment.newInstance(pages.get(position));
    }
}
