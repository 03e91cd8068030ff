/*
 * Gives the coupon screens short aliases for their layout resource ids. Each alias points at the
 * coupons_-prefixed layout of the same name in the app's R class.
 */
package no.dravanor.loyaltyapp.components.coupons;

import no.dravanor.loyaltyapp.southbay.R;

/**
 * Layout resource ids of the coupon screens.
 */
public final class CouponLayouts {
    public static final int activity_category_details = R.layout.coupons_activity_category_details;
    public static final int activity_offer_collections = R.layout.coupons_activity_offer_collections;
    public static final int fragment_coupon_details = R.layout.coupons_fragment_coupon_details;
    public static final int fragment_offer_collections_page = R.layout.coupons_fragment_offer_collections_page;
    public static final int fragment_scanning = R.layout.coupons_fragment_scanning;
    public static final int fragment_scanning_qr_only = R.layout.coupons_fragment_scanning_qr_only;
    public static final int item_grid_coupon = R.layout.coupons_item_grid_coupon;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private CouponLayouts() {
    }
}
