package no.dravanor.loyaltyapp.components.coupons.details;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Adapter that generates {@link CouponDetailsFragment fragments} for each individual coupon in a category.
 */
public class CouponPagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {

    /**
     * Starts empty so getCount is 0 before the first load, not a null pointer.
     */
    private List<CouponKey> categories = Collections.emptyList();
    private CouponDetailsFragment currentFragment;

    public CouponPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object item) {
        super.setPrimaryItem(container, position, item);

        // The previously current fragment is told that it is no longer the current page.
        if (currentFragment != null && currentFragment != item) {
            currentFragment.onCancelScan();
        }

        // Holds the primary fragment so activity callbacks reach the page the user sees.
        currentFragment = (CouponDetailsFragment)item;
    }

    @Override
    public Fragment getItem(final int position) {
        final CouponKey categoryKey = categories.get(position);
        return CouponDetailsFragment.newInstance(categoryKey.getId(), categoryKey.getCategoryId());
    }

    /**
     * Helper method for presenters, so they can identify a page based on its index
     * @param position index of page
     * @return the id of the coupon displayed at position
     */
    public String getCategoryId(int position) {
        // Returns the coupon id at that position, not a category id; the position must be within
        // the list.
        return categories.get(position).getId();
    }

    public CouponDetailsFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Gets position of the coupon whose unique identifier matches the given coupon id.
     *
     * @param categoryId The id of the coupon whose position will be retrieved.
     * @return The position of the coupon, or 0 if none matches.
     */
    public int getPositionOf(String categoryId) {
        for(int i = 0; i < categories.size(); i++) {
            if(categories.get(i).getId().equals(categoryId)) {
                return i;
            }
        }
        // Zero doubles as the answer for "not found", so a missing coupon shows the first page.
        return 0;
    }

    /**
     * Sets the list of coupon keys to view. </br>
     * This will alter the number of items accessible in the view.
     *
     * @param categories The list of coupon keys to add.
     */
    public void setCategories(final List<CouponKey> categories) {
        // The list is kept as given, so changes made by the caller later also reach the adapter.
        this.categories = categories;
        notifyDataSetChanged();
    }
}
