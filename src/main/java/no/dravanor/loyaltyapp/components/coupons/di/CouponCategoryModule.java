/*
 * Builds a new CouponCategoriesPresenter from an OfferTracker and a CouponsRepository on every
 * call. It holds no state, so one instance can serve any number of requests.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;

public class CouponCategoryModule {

    public CouponCategoriesPresenter createCategory(OfferTracker couponsAnalytics, CouponsRepository localStore) {
        return new CouponCategoriesPresenter(couponsAnalytics, localStore);
    }

}
