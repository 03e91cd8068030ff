/*
 * Re-exports the two web view layout ids from the R class.
 */
package app.webview;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the web view layouts.
 */
public final class LayoutIds {
    public static final int activity_web = R.layout.activity_web;
    public static final int layout_webview = R.layout.layout_webview;
}
