/*
 * Holds one category id, fixed at construction, and uses it to build the per-category data source
 * and details presenter. It also serves the id itself and an Integer read from the CouponConfig.
 * Both create methods call new, so each call returns a fresh object tied to the same id.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import app.tracker.events.OfferTracker;
import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoryDataSource;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsPresenter;

public class CouponsModule2 {

    /**
     * Set once. A null here later fails in CategoryIdFactory's null check.
     */
    private final String categoryId;

    public CouponsModule2(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the config's activationTimeInSeconds value as the Integer that LimitFactory exposes.
     */
    public Integer getLimit(CouponConfig component) {
        return component.activationTimeInSeconds();
    }

    /**
     * The category id comes from this module, not from the caller.
     */
    public CategoryDetailsPresenter createDetailsPresenter(CachedDataSource<CouponCategoryRRO> repository, OfferTracker couponsAnalytics) {
        return new CategoryDetailsPresenter(categoryId, repository, couponsAnalytics);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public CachedDataSource<CouponCategoryRRO> createCategoryList(CouponsManager couponsManager) {
        return new CategoryDataSource(couponsManager, categoryId);
    }

}
