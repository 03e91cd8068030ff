/*
 * Wraps a WebView so that scrolling it to the top-left corner can be posted as a delayed Runnable
 * after each page finishes.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.webkit.WebView;

final class ScrollToTopRunnable implements Runnable {

    private final WebView webView;

    private ScrollToTopRunnable(WebView webView) {
        this.webView = webView;
    }

    public static Runnable create(WebView webView) {
        return new ScrollToTopRunnable(webView);
    }

    @Override
    public void run() {
        webView.scrollTo(0, 0);
    }
}
