/*
 * Receives the outcome of CouponsRepository.loadCategories: the category list on success,
 * otherwise the error.
 */
package no.dravanor.loyaltyapp.components.coupons;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoryRRO;

public interface CategoriesCallback {
    void onCategoriesLoaded(List<CouponCategoryRRO> categories);

    void error(Throwable t);
}
