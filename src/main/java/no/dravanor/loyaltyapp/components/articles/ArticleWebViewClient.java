/*
 * Routes article navigation in a WebView. onLoadResource intercepts resources whose URL contains
 * the calendar marker: it fetches them through IntentFetcher, adding the headers when the matcher
 * accepts the URL, and then starts the resulting intent. shouldOverrideUrlLoading first passes the
 * URL through every rewriter in order. It then tries prefix handlers, a header-aware load, and a
 * reload of the rewritten URL, stopping at the first step that claims it.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.article.IntentFetcher;
import no.dravanor.loyaltyapp.components.core.web.ArticleEventListener;
import no.dravanor.loyaltyapp.components.core.web.LinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewListener;

public class ArticleWebViewClient extends LinkWebViewClient {
    /**
     * Matched as a substring anywhere in the URL, including its query.
     */
    private static String CALENDAR_MARKER = "event-calendar";
    private Map<String, String> headers;
    private HeaderUrlMatcher urlMatcher;
    /**
     * HashMap iteration order is unspecified, so when two prefixes both match a URL, which handler
     * runs is not fixed.
     */
    private Map<String, UrlHandler> prefixHandlers = new HashMap<>();
    /**
     * Applied in insertion order, with each rewriter receiving the previous rewriter's output.
     */
    private List<UrlRewriter> rewriters = new ArrayList<UrlRewriter>();
    final Context context2;
    private final IntentFetcher articleOpener;

    public ArticleWebViewClient(WebViewListener webviewListener, Context context, IntentFetcher articleOpener, ArticleEventListener linkEventListener) {
        super(webviewListener, context, null, linkEventListener);
        this.context2 = context;
        this.articleOpener = articleOpener;
    }

    /**
     * Whenever headers is non-null, the matcher must be non-null too, because both loadWithHeaders
     * and onLoadResource call it in that case.
     */
    public void setHeadersAndMatcher(Map<String, String> headers, HeaderUrlMatcher headerUrlMatcher) {
        this.headers = headers;
        this.urlMatcher = headerUrlMatcher;
    }

    /**
     * Toasts are posted through runOnMainThread, so they show whatever thread the fetcher calls
     * back on.
     */
    private class CalendarOpenCallback implements IntentFetcher.IntentCallback {

        final WebView view;
        final ArticleWebViewClient outer;

        CalendarOpenCallback(ArticleWebViewClient client, WebView view) {
            this.outer = client;
            this.view = view;
        }

        @Override
        public void onIntentReady(Intent intent) {
            // Any failure to start the activity, such as no app handling the intent, is reported
            // with the network error toast.
            try {
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                outer.runOnMainThread(() -> Toast.makeText(outer.context2, ArticleStringIds.network_api_error, Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onError() {
            outer.runOnMainThread(() -> Toast.makeText(outer.context2, ArticleStringIds.articles_no_calendar_found, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Posts the runnable to the main looper as a message. It runs on a later loop pass even when
     * this method is already called from the main thread.
     */
    void runOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message mesg) {
                runnable.run();
            }
        };
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (url.contains(CALENDAR_MARKER)) {
            Toast.makeText(context2, ArticleStringIds.articles_opening_calendar, Toast.LENGTH_SHORT).show();
            // An empty map is sent when no headers are set or the matcher rejects the URL.
            Map<String, String> fetchHeaders = (headers != null && urlMatcher.matches(url)) ? headers : new HashMap<String, String>();
            articleOpener.fetch(url, fetchHeaders, new CalendarOpenCallback(this, view));
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlIn) {
        // The base class is called only for its side effects, and its return value is ignored.
        super.shouldOverrideUrlLoading(webView, urlIn);
        String url = rewriteUrl(urlIn);

        // The checks short-circuit in this order. Example: a rewriter turns a .pdf link into a
        // viewer URL, no prefix matches, and headers is null, so reloadIfChanged sees the change,
        // loads the viewer URL and returns true. With no rewrite and no headers the result is
        // false, and the WebView loads the URL itself.
        return dispatchPrefixHandler(url) || loadWithHeaders(webView, url) || reloadIfChanged(webView, urlIn, url) || shouldIgnore();
    }

    public void addRewriter(UrlRewriter rewriter) {
        rewriters.add(rewriter);
    }

    private String rewriteUrl(String url) {
        for(UrlRewriter rewriter : rewriters) {
            url = rewriter.rewrite(url);
        }
        return url;
    }

    private boolean shouldIgnore() {
        return false;
    }

    /**
     * url is the address before rewriting and pageAddress the address after it.
     */
    private boolean reloadIfChanged(WebView view, String url, String pageAddress) {
        if (!url.equals(pageAddress)) {
            view.loadUrl(pageAddress);
            return true;
        }
        return false;
    }

    private boolean dispatchPrefixHandler(String url) {
        for (Map.Entry<String, UrlHandler> entry : prefixHandlers.entrySet()) {
            if (url.startsWith(entry.getKey())) {
                entry.getValue().handle(url);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whenever headers is set, so reloadIfChanged is never reached in that case. The
     * rewritten URL is loaded either way.
     */
    private boolean loadWithHeaders(WebView view, String url) {
        if (headers == null) {
            return false;
        }
        if(urlMatcher.matches(url)) {
            view.loadUrl(url, headers);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    public interface UrlHandler {
        void handle(String url);
    }

    public interface HeaderUrlMatcher {
        boolean matches(String url);
    }

    public interface UrlRewriter {
        String rewrite(String url);
    }
}
