/*
 * Wraps an ArticleCategoriesSource so that each category fetch passes through the availability
 * check inherited from AvailabilityDataSource. That check is built on the given
 * ConnectivityChecker.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import retrofit2.Response;

public class CategoryDataSource extends AvailabilityDataSource {

    final ArticleCategoriesSource source;

    public CategoryDataSource(ConnectivityChecker checker, ArticleCategoriesSource source, ArticleConfig config) {
        super(checker);
        this.source = source;
    }

    public rx.Observable<Response<List<ArticleCategory>>> getCategories(final String categoryId) {
        // The source call sits inside a Func0, so it runs only when the inherited check invokes
        // it. What happens when the source is unavailable is decided in AvailabilityDataSource.
        return withDataSourceAvailabilityCheck(new rx.functions.Func0<rx.Observable<Response<List<ArticleCategory>>>>() {
            @Override
            public rx.Observable<Response<List<ArticleCategory>>> call() {
                return source.getCategories(categoryId);
            }
        });
    }
}
