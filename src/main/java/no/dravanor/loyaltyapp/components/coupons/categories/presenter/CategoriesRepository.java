/*
 * Hands out one CategoryDataSource per category id, building it on the first request and returning
 * that same instance on later ones, so every caller asking for a category shares one data source.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.presenter;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.coupons.CachedDataSource;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

public class CategoriesRepository {
    private final CouponsManager couponsManager;

    /**
     * Keyed by category id; entries are never removed, so each data source lives as long as this
     * repository.
     */
    private final Map<String, CachedDataSource<CouponCategoryRRO>> cache = new HashMap<>();

    public CategoriesRepository(CouponsManager couponsManager) {
        this.couponsManager = couponsManager;
    }

    public CachedDataSource<CouponCategoryRRO> getCategory(String categoryId) {
        if (cache.containsKey(categoryId)) {
            return cache.get(categoryId);
        }

        CategoryDataSource dataSource = new CategoryDataSource(couponsManager, categoryId);
        cache.put(categoryId, dataSource);
        return dataSource;
    }
}
