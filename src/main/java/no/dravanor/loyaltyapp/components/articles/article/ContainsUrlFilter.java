package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.ArticleWebViewClient.HeaderUrlMatcher;

/**
 * Headers are attached only to requests whose URL starts with the loader's base url.
 */
final class ContainsUrlFilter implements HeaderUrlMatcher {

    private final ArticleWebLoader loader;

    private ContainsUrlFilter(ArticleWebLoader loader) {
        this.loader = loader;
    }

    public static HeaderUrlMatcher of(ArticleWebLoader loader) {
        return new ContainsUrlFilter(loader);
    }

    @Override
    public boolean matches(String requestUrl) {
        // Compares with the loader's configured url field, not the URL passed to load.
        return requestUrl.startsWith(loader.url);
    }
}
