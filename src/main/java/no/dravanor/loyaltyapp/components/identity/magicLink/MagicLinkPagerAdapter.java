/*
 * Supplies the three fixed pages of the magic-link flow to the pager, passing the email only to
 * the second page.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Fragment;
import android.app.FragmentManager;

public final class MagicLinkPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {

    private final String email;

    @Override
    public int getCount() {
        // Must match the cases in getItem, which cover positions 0 to 2.
        return 3;
    }

    /**
     * Creates a new fragment for each position: 0 gives the first page, 1 the second page built
     * from the email, 2 the third page. Any other position throws; for example, 3 gives "Magic
     * link fragment no. 3 doesn't exist!".
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position) {
            case 0:
                fragment = new FirstMagicLinkFragment();
                break;
            case 1:
                SecondMagicLinkFragment.Factory factory = SecondMagicLinkFragment.Factory;
                String emailAddress = this.email;
                fragment = factory.newInstance(emailAddress);
                break;
            case 2:
                fragment = new ThirdMagicLinkFragment();
                break;
            default:
                StringBuilder message = (new StringBuilder()).append("Magic link fragment no. ");
                throw new IndexOutOfBoundsException(message.append(position).append(" doesn't exist!").toString());
        }

        return fragment;
    }

    public MagicLinkPagerAdapter(FragmentManager fm, String email) {
        super(fm);
        this.email = email;
    }
}
