package no.dravanor.loyaltyapp.components.coupons.categories.presenter;

import l.d_2;

import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

/**
 * Cached source for one coupon category, fetched through the coupons manager by the id given at
 * construction.
 */
public class CategoryDataSource extends CachedDataSource<CouponCategoryRRO> {
    private final String categoryId;
    private final CouponsManager couponsManager;

    public CategoryDataSource(CouponsManager couponsManager, String categoryId) {
        super(l.s.a_2.c(), l.l.b.a_2.b());
        this.categoryId = categoryId;
        this.couponsManager = couponsManager;
    }

    @Override
    protected d_2<CouponCategoryRRO> createSource() {
        // Builds a fresh request each call; caching and resetting are left to the base class.
        return couponsManager.getCategory(categoryId);
    }
}
