/*
 * Supplies category pages to a ViewPager, creating one CategoryFragment per category and using the
 * category names as tab titles. setCategories replaces the list and can carry one pending
 * collection id and item id. The next fragment built for that collection receives the item id, and
 * then the pending ids are cleared so later rebuilds open normally.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

class CouponCategoriesPagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter {
    private final List<CouponCategory> categories;
    private final CouponConfig settings;
    private String pendingCollectionId = null;
    private String pendingItemId = null;

    CouponCategoriesPagerAdapter(FragmentManager fm, CouponConfig settings) {
        super(fm);
        categories = new ArrayList<>();
        this.settings = settings;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild every page, because
     * the category list can change completely.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = categories.get(position).getName();
        // Uppercasing follows the config and uses the default locale.
        return (settings.isUppercasingCategoryNamesEnabled()) ? name.toUpperCase() : name;
    }

    @Override
    public Fragment getItem(int position) {
        CouponCategory coupon = categories.get(position);
        boolean showDescription = settings.isShowCouponDescription();
        boolean showDetails = settings.isOneCouponDetails();
        // The one-coupon-details setting applies only when a single category is shown. With two or
        // more categories, details are turned off.
        if (categories.size() > 1) {
            showDetails = false;
        }
        // The pending ids are used up on the first match, so only that one fragment receives the
        // item id.
        if (pendingCollectionId != null && coupon.getId().equals(pendingCollectionId)) {
            final Fragment fragment = CategoryFragment.newInstance(coupon.getId(), pendingItemId, showDetails, showDescription);
            pendingCollectionId = null;
            pendingItemId = null;
            return fragment;
        } else {
            final Fragment fragment = CategoryFragment.newInstance(coupon.getId(), null, showDetails, showDescription);
            return fragment;


        }
    }

    public String getCategoryId(int position) {
        return categories.get(position).getId();
    }

    /**
     * Linear search by id. It returns 0, the first page, when no id matches or the list is empty.
     */
    public int indexOfCategory(String collectionId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(collectionId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The pending ids are stored before notifyDataSetChanged so the rebuilt fragments can read
     * them. Passing nulls clears any earlier pending link.
     */
    void setCategories(List<CouponCategory> categories, String collectionId, String itemId) {
        pendingCollectionId = collectionId;
        pendingItemId = itemId;
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }
}
