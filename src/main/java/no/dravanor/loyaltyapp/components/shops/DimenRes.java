/*
 * Exposes the shop options cell height dimension id from this package's R class under a public
 * name.
 */
package no.dravanor.loyaltyapp.components.shops;

/**
 * Dimension resource ids of the shop options dialog.
 */
public final class DimenRes {
    public static final int shops_options_cell_height = R.dimen.shops_options_cell_height;

    private DimenRes() {
    }
}
