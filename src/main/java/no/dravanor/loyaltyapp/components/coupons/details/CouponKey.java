/*
 * Identifies a coupon by its id together with its category id; create rejects null for either.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

abstract class CouponKey {
    abstract String getId();
    abstract String getCategoryId();

    static CouponKey create(String id, String categoryId) {
        return new CouponKeyValue(id, categoryId);
    }
}
