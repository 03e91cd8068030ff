/*
 * Immutable implementation behind CouponActivationDetails.create: it rejects a null coupon or
 * config and gives value equality over both, so instances built from equal coupons and configs
 * compare and hash alike.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

final class CouponActivationDetailsValue extends CouponActivationDetails {
    private final CouponRRO coupon;
    private final CouponConfig config;

    CouponActivationDetailsValue(CouponRRO coupon, CouponConfig config) {
        if (coupon == null) {
            throw new NullPointerException("Null coupon");
        } this.coupon = coupon;
        if (config == null) {
            throw new NullPointerException("Null config");
        } this.config = config;
    }

    @Override
    CouponConfig getConfig() { return config; }

    @Override
    CouponRRO getCoupon() {
        return coupon;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } if (o instanceof CouponActivationDetails) {
            CouponActivationDetails that = (CouponActivationDetails) o;
            // Accepts any CouponActivationDetails and reads its fields through the getters, so
            // equality holds across implementations.
            return (this.coupon.equals(that.getCoupon()))
                    && (this.config.equals(that.getConfig()));
        } return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1, then for each field multiplies by 1000003 and XORs in its hash, so field
        // order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= coupon.hashCode();
        h *= 1000003;
        h ^= config.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CouponActivationDetailsFormatter{"
                + "coupon=" + coupon + ", "
                + "config=" + config
                + "}";
    }
}
