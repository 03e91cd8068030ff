/*
 * Hosts a WebView in a retained framework Fragment and implements WebViewListener so its link
 * client can switch between the loading, error and content views. Loads requested before the view
 * exists are kept in url and headers and replayed by onViewCreated. A client passed to
 * setWebViewClient early is kept the same way. Saved WebView state is restored on recreation, and
 * the app locale is reapplied once the activity exists. Cookies can be cleared, with completion
 * reported through a callback.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.app.Fragment;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.resources.LocaleUtils;

import app.webview.LayoutIds;
import h.a.a.a.locale.LocaleProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import h.a.a.a.locale.ViewIds;

import loyalty.app.common.base.ui.state.ViewVisibilityHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;

public final class WebViewFragment extends Fragment implements WebViewListener {

    private BrandedProgressBar loadingView;
    private TextView errorView;
    private WebView webView;
    private Uri url;
    /**
     * Each load replaces this field with the caller's map itself, kept by reference rather than
     * copied.
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * Set when a load is requested before the view exists, so onViewCreated replays it.
     */
    private boolean pendingLoad = false;

    /**
     * Applied in onViewCreated; stays null until then unless setWebViewClient sets it first.
     */
    private WebViewClient webViewClient;

    public WebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.layout_webview, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (webView != null) {
            // Writes the WebView's history into the fragment's bundle; restoreState reads it back
            // in onViewCreated.
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorView = (TextView) view.findViewById(ViewIds.errorView);
        loadingView = (BrandedProgressBar) view.findViewById(ViewIds.loadingView);
        webView = (WebView) view.findViewById(ViewIds.contentView);

        errorView.setText(NetworkErrorResources.no_internet_connection);

        // A client passed in through setWebViewClient before the view existed is kept; the
        // default link client is only built if none was given. The client and settings are also
        // applied on restore, where the WebView then brings back its own history.
        if (webViewClient == null)
            webViewClient = new LinkWebViewClient(this, getActivity(), null, null);
        // The settings and client are applied before any restore or load, so the first page is
        // already intercepted.
        initWebView();

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        // With both saved state and a pending load, the pending URL is loaded over the restored
        // page.
        if (pendingLoad)
            loadUrlWithHeaders(url, headers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Throws ClassCastException when the Application does not implement LocaleProvider;
            // that is logged and the locale is left unchanged. A null locale is also skipped.
            Locale locale = ((LocaleProvider) getActivity().getApplication()).getLocale();

            if (locale != null) {
                LocaleUtils.setAppLocale(getActivity().getApplication(), locale);
            }
        } catch (ClassCastException e) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining keeps url, headers and the client across configuration changes while the views
        // are rebuilt and rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // Pauses and resumes the WebView together with the fragment; skipped before the view
            // exists.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    private void initWebView() {
        // JavaScript is on for every page, and zoom controls are hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void loadUrl(Uri uri) {
        loadUrlWithHeaders(uri, Collections.emptyMap());
    }

    @Override
    public void showError() {
        // isAdded guards against callbacks the client may deliver after the fragment has been
        // detached.
        if (isAdded())
            ViewVisibilityHelper.showError(loadingView, webView, errorView);
    }

    @Override
    public void showLoading() {
        if (isAdded())
            ViewVisibilityHelper.showLoading(loadingView, webView, errorView);
    }

    @Override
    public void showContent() {
        if (isAdded())
            ViewVisibilityHelper.showContent(loadingView, webView, errorView);
    }

    public void enableDomStorage() {
        // Needs the view; calling this before onViewCreated throws NullPointerException.
        webView.getSettings().setDomStorageEnabled(true);
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null)
            webView.goBack();
    }

    public void loadUrlWithHeaders(Uri uri, Map<String, String> headers) {
        // A null uri becomes Uri.EMPTY and null headers become an empty map, so the replay in
        // onViewCreated never sees null.
        this.url = uri != null ? uri : Uri.EMPTY;
        this.headers = headers == null ? Collections.emptyMap() : headers;

        // Before the view exists, the values are only stored and marked for replay in onViewCreated.
        pendingLoad = webView == null;
        if (webView != null)
            webView.loadUrl(url.toString(), this.headers);
    }

    public void clearCookies(final WebViewListener.CookieClearCallback cookieClearCallback) {
        // On API 22 and up, cookies are removed asynchronously, the callback runs when removal is
        // done, and flush persists the change. Older versions clear cookies through
        // CookieSyncManager and call back at once.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(BooleanCallback.create(cookieClearCallback));
            CookieManager.getInstance().flush();
        } else {
            // Needs an attached activity for the sync manager's context.
            CookieSyncManager syncManager = CookieSyncManager.createInstance(getActivity());
            syncManager.startSync();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();

            syncManager.stopSync();
            syncManager.sync();

            cookieClearCallback.onFinished();
        }
    }

    /**
     * Once the view exists, the client goes straight onto the WebView without updating the field,
     * so a rebuilt view gets the earlier stored client.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView == null)
            this.webViewClient = webViewClient;
        else
            webView.setWebViewClient(webViewClient);
    }
}
