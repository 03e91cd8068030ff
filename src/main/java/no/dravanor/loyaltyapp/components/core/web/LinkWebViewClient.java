/*
 * Intercepts WebView navigations. Special schemes go to system activities, links carrying
 * mobile_event_type become article events, and other links with a host are mapped to an app link
 * and offered to LinkActionResolver. Each navigation first runs handleUrl for its side effects,
 * then isHandledLocally decides whether the WebView still loads the URL, so both must test the
 * same conditions in the same way. onPageFinished scrolls to the top and reports content or error
 * to the WebViewListener. The contentShown flag stops the loading view from returning once content
 * has been shown.
 */
package no.dravanor.loyaltyapp.components.core.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import timber.log.Timber;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public class LinkWebViewClient extends WebViewClient {

    private final WebViewListener listener;
    private final Context context;
    /**
     * Set only after a page finishes while online and never cleared, so showLoading is called only
     * before the first content appears.
     */
    private boolean contentShown;
    /**
     * Optional; when null, ordinary links with a host are never mapped and load normally in the
     * WebView.
     */
    private LinkActionResolver appLinkHandler;
    /**
     * Optional; when null, event links are still intercepted but dropped.
     */
    private ArticleEventListener eventListener;

    public LinkWebViewClient(WebViewListener listener, Context context, LinkActionResolver appLinkHandler, ArticleEventListener eventListener) {
        this.listener = listener;
        this.context = context;
        this.appLinkHandler = appLinkHandler;
        this.eventListener = eventListener;
    }

    // Builds an app-scheme link from the first host label, the path and the known query pairs
    private Uri toAppLinkUri(String url) {
        Uri uri = Uri.parse(url);
        String appUrl = uri.getHost().split("\\.")[0] + "://" + "app/";

        if (uri.getPathSegments().size() == 1)
            appUrl = appUrl + uri.getPathSegments().get(0);
        else if (uri.getPathSegments().size() == 2)
            appUrl = appUrl + uri.getPathSegments().get(0) + "/" + uri.getPathSegments().get(1);

        // The coll and item pair wins over c and i. When neither pair is complete no query is
        // added, and other parameters are always dropped.
        if (uri.getQueryParameterNames().contains("coll") && uri.getQueryParameterNames().contains("item"))
            appUrl = appUrl
                    + "?coll=" + uri.getQueryParameter("coll")
                    + "&item=" + uri.getQueryParameter("item");
        else  if (uri.getQueryParameterNames().contains("c") && uri.getQueryParameterNames().contains("i"))
            appUrl = appUrl
                    + "?c=" + uri.getQueryParameter("c")
                    + "&i=" + uri.getQueryParameter("i");

        return Uri.parse(appUrl);
    }

    /**
     * API 21 and later WebViews pass a WebResourceRequest; both overloads follow the same steps.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();

        if (!contentShown)
            listener.showLoading();

        handleUrl(url);

        // Returning true stops the WebView from loading the URL; false lets it load normally after
        // handleUrl's side effects.
        return isHandledLocally(url);
    }

    /**
     * Older WebViews call this string form.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
        if (!contentShown)
            listener.showLoading();

        handleUrl(url);

        return isHandledLocally(url);
    }

    private boolean canResolve(Intent intent) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // resolveActivity returns null when no activity matches; any exception is logged and
            // counted as unresolvable.
            if (intent.resolveActivity(packageManager) != null)
                return true;
        } catch (Exception e) {
            Timber.d("Name not found: " + e);
        }

        return false;
    }

    private void handleUrl(String url) {
        // Branch order matters: a URL is checked for tel:, intent: and mailto:, then for
        // mobile_event_type anywhere in it, and only then as an app link.
        if (url.startsWith("tel:")) {
            try {
                // ACTION_DIAL only fills in the dialer; a missing dialer is silently ignored.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {}
        } else if (url.startsWith("intent:")) {
            Intent intent;

            try {
                // Malformed intent: URIs throw URISyntaxException, which is ignored.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Forcing BROWSABLE and clearing the component, selector and URI-grant flags
                // limits a page link to activities that accept browsable intents, with no URI
                // permissions passed on.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));

                if (canResolve(intent)) {
                    context.startActivity(intent);
                    return;
                }

                // If no app can handle the intent, the page can name a web browser fallback, which
                // is loaded in this WebView.
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                // Only http or https fallbacks are loaded; any other fallback is dropped and the
                // page stays where it was.
                if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://")))
                    listener.loadUrl(Uri.parse(fallbackUrl));
            } catch (URISyntaxException e) {}
        } else if (url.startsWith("mailto:")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {}
        } else if (url.contains("mobile_event_type")) {
            handleMobileEvent(url);
        } else if (appLinkHandler != null && Uri.parse(url).getHost() != null) {
            Uri uri = toAppLinkUri(url);
            Runnable resolved = appLinkHandler.resolve(uri);

            // A null Runnable means the resolver has no app action for the link.
            if (resolved != null)
                resolved.run();
        }
    }

    private void handleMobileEvent(String url) {
        Uri eventUri = Uri.parse(url);
        String eventType = eventUri.getQueryParameter("mobile_event_type");
        String articleId = eventUri.getQueryParameter("article_id");
        String articleSlug = eventUri.getQueryParameter("slug");

        // All three parameters must be present and non-empty, and article_id numeric; else the
        // event is dropped.
        if (eventListener != null
                && eventType != null && !eventType.isEmpty()
                && articleId != null && !articleId.isEmpty()
                && articleSlug != null && !articleSlug.isEmpty())
            try {
                // Example: mobile_event_type=open&article_id=42&slug=news gives
                // onArticleEvent("open", 42, "news"); an article_id of 4x, or one beyond the int
                // range, throws and is dropped.
                eventListener.onArticleEvent(eventType, Integer.parseInt(articleId), articleSlug);
            } catch (NumberFormatException e) {}
    }

    private boolean isHandledLocally(String url) {
        // Mirrors handleUrl's tests. Those schemes and event links are always consumed, even when
        // their handling failed or was dropped; app links are consumed only if the resolver
        // returns an action.
        return url.startsWith("intent:") || url.startsWith("tel:")
                || url.startsWith("mailto:") || url.contains("mobile_event_type")
                || (appLinkHandler != null && Uri.parse(url).getHost() != null && appLinkHandler.resolve(toAppLinkUri(url)) != null);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Scrolls back to the top 300 ms after each page finishes.
        webView.postDelayed(ScrollToTopRunnable.create(webView), 300);

        // The online check, not the load result, picks content or error. An offline finish keeps
        // contentShown false, so later navigations show loading again.
        if (ConnectivityChecker.isOnline(context)) {
            listener.showContent();
            contentShown = true;
        } else {
            listener.showError();
        }
    }

}
