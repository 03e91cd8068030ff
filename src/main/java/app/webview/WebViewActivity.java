/*
 * Abstract activity that shows one web page in a WebViewFragment, with subclasses supplying the
 * URL, screen name and extra headers. onCreate pulls the shared WebViewConfig from the
 * Application, which must implement WebViewConfigProvider. It then builds the toolbar delegate,
 * finds the fragment, attaches a link-handling client and records a page view. The page itself is
 * loaded in onResume, so it reloads every time the activity resumes: either plainly or, when
 * shouldUseAuthHeaders is true, after a token refresh with bearer headers. onNewIntent repeats the
 * client, tracking and locale steps, and finish brings the task to the front.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import app.resources.LocaleUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import app.tracker.events.WebpageTracker;
import app.ui.base.TaskFrontHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.core.web.LinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class WebViewActivity extends AppCompatActivity {
    private WebViewFragment webViewFragment;
    private WebpageTracker analytics;
    private LinkActionResolver deepLinkHandler;
    private SessionProvider sessionProvider;
    private RefreshTokenDelegate refreshTokenDelegate;
    private DrawerDelegate activityDelegate;
    /**
     * Built during field initialization with this activity; used by finish and onNewIntent.
     */
    private TaskFrontHelper navigationTracker = new TaskFrontHelper(this);

    public abstract String getUrl();

    public abstract String getScreenName();

    /**
     * May return null, which every load path treats as no extra headers.
     */
    public abstract Map<String, String> getExtraHeaders();

    /**
     * When true, DOM storage is enabled on the web view.
     */
    public Boolean shouldClearCache() {
        return false;
    }

    /**
     * Reads webViewFragment and deepLinkHandler, so it only works once onCreate has set them; the
     * last argument is passed as null.
     */
    public WebViewClient createWebViewClient() {
        return new LinkWebViewClient(webViewFragment, this, deepLinkHandler, null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void finish() {
        super.finish();
        navigationTracker.bringTaskToFront();
    }

    /**
     * Subclasses returning true must have a SessionProvider and RefreshTokenDelegate in the
     * config, or onResume throws IllegalStateException.
     */
    protected boolean shouldUseAuthHeaders() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first; only when there is none does the activity
        // handle back itself.
        if (webViewFragment.canGoBack()) {
            webViewFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the Application does not implement
        // WebViewConfigProvider.
        WebViewConfig config = ((WebViewConfigProvider) getApplication()).getWebViewConfig();

        deepLinkHandler = config.getDeepLinkHandler();
        activityDelegate = config.getActivityDelegateFactory().createDelegate(this);

        // The fragment lookup below happens only after this setup with the activity_web layout and
        // the toolbar id.
        activityDelegate.setup(LayoutIds.activity_web);
        activityDelegate.setupToolbar(ViewIds.toolbar);

        analytics = config.getAnalytics();
        webViewFragment = (WebViewFragment) getFragmentManager().findFragmentById(ViewIds.activity_web_webview_fragment);
        sessionProvider = config.getSessionProvider();
        refreshTokenDelegate = config.getRefreshTokenDelegate();

        // Must follow the fragment and deep link handler assignments, because createWebViewClient
        // uses both.
        attachWebViewClient();
        trackScreenView();

        if (shouldClearCache()) {
            webViewFragment.enableDomStorage();
        }

        // The locale is applied to the Application only when one was configured.
        if(config.getLocale() != null) {
            LocaleUtils.setAppLocale(this.getApplication(), config.getLocale());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes tracked events after the activity is torn down.
        analytics.flush();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        navigationTracker.handleIntentFlags(intent);

        attachWebViewClient();
        trackScreenView();

        // The config is read again here because onCreate keeps only some of its values in fields,
        // and the locale is not among them.
        WebViewConfig config = ((WebViewConfigProvider) getApplication()).getWebViewConfig();
        if (config.getLocale() != null) {
            LocaleUtils.setAppLocale(this.getApplication(), config.getLocale());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate sees the item first; super runs only if the delegate returns false.
        return activityDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading happens on every resume, so coming back to this screen reloads the page.
        if (shouldUseAuthHeaders()) {
            loadUrlWithAuthorization();
        } else {
            loadUrlPlain();
        }

        activityDelegate.refresh();
    }

    private void loadUrlPlain() {
        webViewFragment.showLoading();
        loadUrlWithExtraHeaders();
    }

    private void loadUrlWithAuthorization() {
        // newBuilder defaults both to null, so they must be set explicitly on the config for
        // authorized loading.
        if (sessionProvider == null || refreshTokenDelegate == null) {
            throw new IllegalStateException(
                    "SessionProvider and RefreshTokenDelegate "
                            + "cannot be null to send authorization tokens"
            );
        }

        // Cookies are cleared with the shared no-op callback, so nothing runs when the clear
        // finishes and the steps below are not tied to it.
        webViewFragment.clearCookies(DefaultWebViewCallback.getInstance());
        webViewFragment.showLoading();

        // With no session there is no token to send, so the page loads with only the subclass
        // headers.
        if (sessionProvider.getSession() == null) {
            loadUrlWithExtraHeaders();
        } else {
            // The result arrives by callback. Token expiry and errors both show the fragment's
            // error state and load nothing.
            refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
                @Override
                public void tokenExpired() {
                    webViewFragment.showError();
                }

                @Override
                public void error(Throwable throwable) {
                    webViewFragment.showError();
                }

                @Override
                public void success() {
                    Map<String, String> extraHeaders = new HashMap<>();
                    // The session is read again because it may differ from the one checked before
                    // the refresh; if it is gone, only the subclass headers are sent.
                    if (sessionProvider.getSession() != null) {
                        MsisdnInput msisdnInput = sessionProvider.getSession().getMsisdnSession();
                        if (msisdnInput != null) {
                            extraHeaders.put("msisdn", msisdnInput.getMsisdn());
                        }
                        extraHeaders.put("Authorization", "Bearer " + sessionProvider.getSession().getAccessToken());
                    }
                    if (getExtraHeaders() != null) {
                        // Added last, so a subclass header with the same key, such as
                        // Authorization, replaces the one set above.
                        extraHeaders.putAll(getExtraHeaders());
                    }

                    webViewFragment.loadUrlWithHeaders(Uri.parse(getUrl()), extraHeaders);
                }
            });
        }
    }

    private void loadUrlWithExtraHeaders() {
        // Null headers use the plain load; otherwise the map is fetched again and passed through.
        if (getExtraHeaders() == null) {
            webViewFragment.loadUrl(Uri.parse(getUrl()));
        } else {
            webViewFragment.loadUrlWithHeaders(Uri.parse(getUrl()), getExtraHeaders());
        }
    }

    private void attachWebViewClient() {
        webViewFragment.setWebViewClient(createWebViewClient());
    }

    private void trackScreenView() {
        analytics.onWebpageOpen(getScreenName());
    }
}
