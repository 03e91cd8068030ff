/*
 * Copies five row layout ids from this package's R class into public fields: alphabet header,
 * category filter and its chip variant, shop row and empty row.
 */
package no.dravanor.loyaltyapp.components.shops;

/**
 * Layout resource ids of the shop list rows.
 */
public final class LayoutRes {
    public static final int view_alphabet_header_list_item = R.layout.view_alphabet_header_list_item;
    public static final int view_category_filter_list_item = R.layout.view_category_filter_list_item;
    public static final int view_category_filter_list_item_chip = R.layout.view_category_filter_list_item_chip;
    public static final int view_shop_list_item = R.layout.view_shop_list_item;
    public static final int view_empty_item = R.layout.view_empty_item;

    private LayoutRes() {
    }
}
