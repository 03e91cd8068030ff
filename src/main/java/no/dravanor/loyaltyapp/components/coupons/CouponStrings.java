/*
 * Gives the coupon screens short aliases for their string resource ids. Each constant points at
 * the string of the same name, with the coupons_ prefix, in the app's R class.
 */
package no.dravanor.loyaltyapp.components.coupons;

import no.dravanor.loyaltyapp.southbay.R;

/**
 * String resource ids of the coupon screens.
 */
public final class CouponStrings {
    public static final int activate_offer_button = R.string.coupons_activate_offer_button;
    public static final int activating = R.string.coupons_activating;
    public static final int cancel = R.string.coupons_cancel;
    /**
     * Holds the id of a string resource, not the scheme text itself. The text must be read through
     * a Context or Resources before it can be compared with a link.
     */
    public static final int deep_linking_scheme = R.string.coupons_deep_linking_scheme;
    public static final int error_unknown = R.string.coupons_error_unknown;
    public static final int offer_activation_consequences = R.string.coupons_offer_activation_consequences;
    public static final int offer_activation_title = R.string.coupons_offer_activation_title;
    public static final int offer_collections_empty = R.string.coupons_offer_collections_empty;
    public static final int offer_elapsed_usage_limit_reached = R.string.coupons_offer_elapsed_usage_limit_reached;
    public static final int offer_elapsed_usage_limited = R.string.coupons_offer_elapsed_usage_limited;
    public static final int offer_elapsed_usage_not_limited = R.string.coupons_offer_elapsed_usage_not_limited;
    public static final int ok = R.string.coupons_ok;
    public static final int share_coupon_button = R.string.coupons_share_coupon_button;
    public static final int share_coupon_message = R.string.coupons_share_coupon_message;
    public static final int webview_offer_activation_consequences = R.string.coupons_webview_offer_activation_consequences;

    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private CouponStrings() {
    }
}
