/*
 * Immutable pair of a category id and a CouponRRO, the item CouponCache passes along.
 */
package no.dravanor.loyaltyapp.components.coupons.cache;

import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

/**
 * One coupon whose state changed, with the id of the category it belongs to.
 */
public final class CouponResult {
    private final String categoryId;
    private final CouponRRO coupon;

    /**
     * Private so instances come only from create. Neither value is checked for null.
     */
    private CouponResult(String categoryId, CouponRRO coupon) {
        this.categoryId = categoryId;
        this.coupon = coupon;
    }

    public static CouponResult create(String categoryId, CouponRRO coupon) {
        return new CouponResult(categoryId, coupon);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public CouponRRO getCoupon() {
        return coupon;
    }
}
