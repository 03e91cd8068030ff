/*
 * Value type for a category's id and name; create returns the CouponCategoryValue implementation.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

abstract class CouponCategory {
    static CouponCategory create(String id, String name) {
        return new CouponCategoryValue(id, name);
    }

    public abstract String getId();

    public abstract String getName();
}
