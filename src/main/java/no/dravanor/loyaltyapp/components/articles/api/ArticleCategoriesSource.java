/*
 * Contract for fetching the categories under a category id as an Rx stream of Retrofit responses.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import retrofit2.Response;

public interface ArticleCategoriesSource {
    rx.Observable<Response<List<ArticleCategory>>> getCategories(String categoryId);
}
