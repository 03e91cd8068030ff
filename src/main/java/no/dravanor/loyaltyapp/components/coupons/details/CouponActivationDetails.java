/*
 * Turns a coupon and its config into a localized expiry line, choosing one of three strings by
 * activation state and formatting dates with the config's format.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.content.Context;

import java.text.DateFormat;

import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;
import no.dravanor.loyaltyapp.components.coupons.IntegerResources;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

public abstract class CouponActivationDetails {
    abstract CouponRRO getCoupon();
    abstract CouponConfig getConfig();

    public static CouponActivationDetails create(CouponRRO coupon, CouponConfig config) {
        return new CouponActivationDetailsValue(coupon, config);
    }

    private String getUsesText(Context context, int count) {
        // The count selects the plural form and is also passed as the format argument, so 1 and 3
        // can get different wording with the number filled in.
        return context.getResources().getQuantityString(IntegerResources.uses, count, count);
    }

    public final String describeExpiry(Context context) {
        final DateFormat format = getConfig().uiDateFormat();
        // The limit-reached check comes first, so a coupon with no activations left gets that
        // message even if its activations are limited, and no date is shown.
        if (getCoupon().hasReachedActivationLimit()) {
            return context.getString(CouponStrings.offer_elapsed_usage_limit_reached);
        } else if (getCoupon().hasLimitedActivations()) {
            return context.getString(CouponStrings.offer_elapsed_usage_limited,
                    getUsesText(context, getCoupon().getActivationsLeft()),
                    format.format(getCoupon().getExpirationDay()));
        } else {
            return context.getString(CouponStrings.offer_elapsed_usage_not_limited,
                    format.format(getCoupon().getExpirationDay()));
        }
    }
}
