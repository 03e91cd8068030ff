/*
 * A CachedDataSource for a single coupon category, whose source observable is the CouponsManager
 * request for the category id fixed at construction.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.presenter;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

public class CategoryDataSource extends CachedDataSource<CouponCategoryRRO> {
    private final String categoryId;
    private final CouponsManager couponsManager;

    public CategoryDataSource(CouponsManager couponsManager, String categoryId) {
        // Hands the superclass the RxJava IO scheduler and the Android main-thread scheduler, in
        // that order.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.categoryId = categoryId;
        this.couponsManager = couponsManager;
    }

    @Override
    protected Observable<CouponCategoryRRO> createSource() {
        // Asks the manager again on each call; only the id stored at construction is ever
        // requested.
        return couponsManager.getCategory(categoryId);
    }
}
