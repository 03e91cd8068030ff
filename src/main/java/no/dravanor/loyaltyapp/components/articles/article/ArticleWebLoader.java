/*
 * Configures a CustomWebViewFragment with an ArticleWebViewClient and opens a page in it. Extra
 * HTTP headers are attached only when the target falls under the base url given at construction.
 * load rewrites the target, merges headers from two providers and registers the rewriter and
 * header filter on the client. It then installs the client and starts the load.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.net.Uri;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticleWebViewClient;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.core.web.ArticleEventListener;

public class ArticleWebLoader {

    /**
     * Base prefix that ContainsUrlFilter reads to decide which URLs get headers. It is distinct
     * from the url parameter of load, which is the page to open.
     */
    final String url;
    private final IntentFetcher intentFetcher;
    private final HeaderProvider headerProvider;
    private final CommonHeaderProvider commonHeaderProvider;
    private final ArticleWebViewClient.UrlRewriter urlRewriter;
    private final Context context;

    public ArticleWebLoader(String url,
                            IntentFetcher intentFetcher,
                            HeaderProvider headerProvider,
                            CommonHeaderProvider commonHeaderProvider,
                            ArticleWebViewClient.UrlRewriter urlRewriter,
                            Context context) {
        this.url = url;
        this.intentFetcher = intentFetcher;
        this.headerProvider = headerProvider;
        this.commonHeaderProvider = commonHeaderProvider;
        this.urlRewriter = urlRewriter;
        this.context = context;
    }

    public void load(CustomWebViewFragment fragment, URI url, ArticleEventListener listener) {
        ArticleWebViewClient webViewClient = new ArticleWebViewClient(fragment, context, intentFetcher, listener);
        URI rewrittenUrl = URI.create(urlRewriter.rewrite(url.toString()));
        Map<String, String> headers = new HashMap<>();
        Map<String, String> headerServiceHeaders = headerProvider.getHeaders();
        Map<String, String> commonHeaders = commonHeaderProvider.getHeaders();

        // Null maps are skipped. When both providers set the same key, commonHeaderProvider's
        // value wins because it is merged second.
        if (headerServiceHeaders != null) {
            headers.putAll(headerServiceHeaders);
        }

        if (commonHeaders != null) {
            headers.putAll(commonHeaders);
        }

        webViewClient.addRewriter(urlRewriter);

        if (!headers.isEmpty()) {
            webViewClient.setHeadersAndMatcher(headers, ContainsUrlFilter.of(this));
        }

        fragment.setWebViewClient(webViewClient);
        // With base url "base/", a rewritten target "base/page" is loaded with the merged headers,
        // while "other/page" is loaded with none.
        fragment.loadUrl(Uri.parse(rewrittenUrl.toString()),
                ContainsUrlFilter.of(this).matches(rewrittenUrl.toString()) ? headers : null); //additionalHttpHeaders
    }
}
