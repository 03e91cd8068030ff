/*
 * Exposes a CouponConfig to code that needs the coupon settings.
 */
package no.dravanor.loyaltyapp.components.coupons;

public interface CouponConfigProvider {
    CouponConfig getCouponConfig();
}
