/*
 * Copies the options dialog's call, email and web string ids from this package's R class into
 * public fields for other code.
 */
package no.dravanor.loyaltyapp.components.shops;

/**
 * String resource ids of the shop options dialog.
 */
public final class StringRes {
    public static final int shop_options_call_description = R.string.shop_options_call_description;
    public static final int shop_options_email_description = R.string.shop_options_email_description;
    public static final int shop_options_email_title = R.string.shop_options_email_title;
    public static final int shop_options_web_description = R.string.shop_options_web_description;

    private StringRes() {
    }
}
