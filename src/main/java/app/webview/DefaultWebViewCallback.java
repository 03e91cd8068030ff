/*
 * Shared CookieClearCallback whose onFinished does nothing; the private constructor keeps the
 * static instance returned by getInstance as the only one.
 */
package app.webview;

import no.dravanor.loyaltyapp.components.core.web.WebViewListener;

final class DefaultWebViewCallback implements WebViewListener.CookieClearCallback {
    private static final DefaultWebViewCallback INSTANCE = new DefaultWebViewCallback();

    private DefaultWebViewCallback() {
    }

    public static WebViewListener.CookieClearCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onFinished() {
        // This is intentionally left empty.
    }
}
