/*
 * Lets the link client ask its host to load URLs and switch between the loading, error and content
 * views.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.net.Uri;

public interface WebViewListener {

    void loadUrl(Uri uri);

    void showError();

    void showLoading();

    void showContent();

    interface CookieClearCallback {
        void onFinished();
    }

}
