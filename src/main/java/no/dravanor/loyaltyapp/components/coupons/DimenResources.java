/*
 * Aliases the default bottom-sheet translation dimension of the coupon screens so callers need not
 * use the prefixed R name.
 */
package no.dravanor.loyaltyapp.components.coupons;

import no.dravanor.loyaltyapp.southbay.R;

/**
 * Dimension resource ids of the coupon screens.
 */
public final class DimenResources {
    public static final int offer_details_default_bottom_sheet_translation = R.dimen.coupons_offer_details_default_bottom_sheet_translation;

    private DimenResources() {
    }
}
