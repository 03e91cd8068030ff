/*
 * Adapts a CookieClearCallback to ValueCallback so asynchronous cookie removal can report that it
 * is done.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.webkit.ValueCallback;

final class BooleanCallback implements ValueCallback {

    private final WebViewListener.CookieClearCallback callback;

    private BooleanCallback(WebViewListener.CookieClearCallback callback) {
        this.callback = callback;
    }

    public static ValueCallback create(WebViewListener.CookieClearCallback callback) {
        return new BooleanCallback(callback);
    }

    @Override
    public void onReceiveValue(Object o) {
        // The received value is ignored, so onFinished runs whether or not any cookies were
        // removed.
        callback.onFinished();
    }

}
