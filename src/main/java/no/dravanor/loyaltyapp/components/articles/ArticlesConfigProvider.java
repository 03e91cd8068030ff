package no.dravanor.loyaltyapp.components.articles;

/**
 * Supplies the configuration object the articles component is built from.
 */
public interface ArticlesConfigProvider {
    /**
     * Provides the {@link ArticleConfig} for the articles SDK.
     *
     * @return configuration for the articles SDK.
     */
    ArticleConfig getArticleConfig();
}
