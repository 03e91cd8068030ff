/*
 * Wraps the list of coupon categories that Gson reads from the collections JSON field.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CouponCategoriesCollectionRRO {

    @Expose
    @SerializedName("collections")
    private List<CouponCategoryRRO> categories;

    public CouponCategoriesCollectionRRO(List<CouponCategoryRRO> couponCategoryRROs) {
        categories = couponCategoryRROs;
    }

    /**
     * An absent field becomes an immutable empty list, and that list is kept. Callers can iterate
     * without null checks but must not add to the result.
     */
    public List<CouponCategoryRRO> getCategories() {
        if (categories == null) {
            categories = Collections.emptyList();
        }
        return categories;
    }
}
