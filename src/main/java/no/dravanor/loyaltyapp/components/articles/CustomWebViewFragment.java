/*
 * Shows a page in a WebView with a loading, error or content state, and keeps the fragment
 * instance across activity recreation. loadUrl may run before the view exists; it then stores the
 * uri and headers and sets pendingLoad, and onViewCreated replays the load once the views are
 * found. A client passed to setWebViewClient before the view exists is stored and applied in
 * configureWebView. Without one, onViewCreated builds a LinkWebViewClient with the current
 * activity. onDestroyView drops that default client so the next view gets a fresh one.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.resources.LocaleUtils;
import app.webview.LayoutIds;
import h.a.a.a.locale.LocaleProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import h.a.a.a.locale.ViewIds;
import loyalty.app.common.base.ui.state.ViewVisibilityHelper;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.core.web.ArticleEventListener;
import no.dravanor.loyaltyapp.components.core.web.LinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewListener;

public class CustomWebViewFragment extends Fragment implements WebViewListener {

    private WebView webView;
    private TextView errorView;
    private BrandedProgressBar loadingView;
    private WebViewClient webViewClient;
    private ArticleEventListener activityListener;

    private Uri uri;
    /**
     * Starts as an empty map; loadUrl replaces it, never with null.
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * Set when loadUrl runs before onViewCreated, and cleared after the replay there.
     */
    private boolean pendingLoad;
    /**
     * True only when webViewClient was created here, so onDestroyView clears just that client and
     * keeps one the caller supplied.
     */
    private boolean defaultClient;

    /**
     * Needs webView already found, so it is called from onViewCreated after the view lookups.
     */
    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        // The flag comes from the arguments set by newInstance; without arguments, DOM storage
        // stays off.
        if (getArguments() != null && getArguments().getBoolean("domStorage")) {
            enableDomStorage();
        }

        webView.setWebViewClient(webViewClient);
    }

    public static CustomWebViewFragment newInstance(boolean enableDomStorage) {
        CustomWebViewFragment fragment = new CustomWebViewFragment();
        Bundle args = new Bundle();
        args.putBoolean("domStorage", enableDomStorage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadUrl(Uri uri) {
        loadUrl(uri, Collections.<String, String>emptyMap());
    }

    public boolean canGoBack() {
        if (webView == null) {
            return false;
        }
        return webView.canGoBack();
    }

    /**
     * Requires the view to exist, because it uses webView directly.
     */
    public void enableDomStorage() {
        webView.getSettings().setDomStorageEnabled(true);
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }

    }

    public void loadUrl(Uri uri, Map<String, String> headers) {
        // A null uri becomes Uri.EMPTY and null headers become an empty map, so the replay in
        // onViewCreated never passes null.
        this.uri = uri != null ? uri : Uri.EMPTY;
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();
        // Called before the view exists this does nothing, since showLoading requires isAdded and
        // the views.
        showLoading();
        if (webView != null) {
            //noinspection ConstantConditions
            webView.loadUrl(this.uri.toString(), this.headers);
        } else {
            // Loaded once the view has been created
            pendingLoad = true;
        }
    }

    @Override
    public void showError() {
        if (isAdded()) {
            ViewVisibilityHelper.showError(loadingView, webView, errorView);
        }
    }

    /**
     * Once the view exists, the client goes straight to the WebView and the stored field keeps its
     * old value.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView == null) {
            this.webViewClient = webViewClient;
        } else {
            webView.setWebViewClient(webViewClient);
        }
    }

    @Override
    public void showLoading() {
        // Hides the error view first, then switches state only when the progress bar is not
        // already visible, so repeated calls leave the current state alone.
        if (isAdded() && loadingView != null) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (loadingView.getVisibility() != View.VISIBLE) {
                ViewVisibilityHelper.showLoading(loadingView, webView, errorView);
            }
        }
    }

    @Override
    public void showContent() {
        if (isAdded()) {
            ViewVisibilityHelper.showContent(loadingView, webView, errorView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Throws ClassCastException when the Application is not a LocaleProvider; that case is
            // logged and the locale is left unchanged. A null locale also leaves it unchanged.
            Locale locale = ((LocaleProvider) getActivity().getApplication()).getLocale();
            if (locale != null)
                LocaleUtils.setAppLocale(getActivity().getApplication(), locale);
        } catch (ClassCastException ex) {
            Log.e("Error", "Application class must implement ForceLocaleApplication interface!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps uri, headers and a supplied client while the activity is
        // recreated; only the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.layout_webview, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener held the old activity, and the default client was built with that activity,
        // so both are dropped here; onViewCreated builds a new default client.
        super.onDestroyView();
        activityListener = null;
        if (defaultClient) {
            webViewClient = null;
            defaultClient = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the page history into the fragment state, so onViewCreated can restore it
            // instead of reloading.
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

        if (getActivity() instanceof ArticleEventListener) {
            this.activityListener = (ArticleEventListener) getActivity();
        }

        // Runs only when no client was supplied; a supplied client is kept across view
        // recreations.
        if (webViewClient == null) {
            this.webViewClient = new LinkWebViewClient(this, getActivity(), null, activityListener);
            defaultClient = true;
        }

        configureWebView();
        // A deferred load takes precedence over restoring state. Otherwise the uri is loaded again
        // when there is no saved state, or when restoreState returns null because nothing could be
        // restored. After a successful restore, the saved history is shown without a reload.
        if (pendingLoad) {
            loadUrl(uri, headers);
            pendingLoad = false;
        } else if (uri != null
                && (savedInstanceState == null || webView.restoreState(savedInstanceState) == null)) {
            loadUrl(uri, headers);
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
}
