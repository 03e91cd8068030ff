/*
 * Builds the CategoryDataSource from a connectivity checker, the article categories source and the
 * article configuration.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * The category data source: the chosen API behind the connectivity check.
 */
public class ClockModule {

    /**
     * Creates a new instance on every call and passes the three arguments straight through without
     * checking them for null.
     */
    CategoryDataSource provideCategoryDataSource(ConnectivityChecker checker, ArticleCategoriesSource source,
                                                 ArticleConfig config) {
        return new CategoryDataSource(checker, source, config);
    }
}
