/*
 * Retrofit declaration of the categories call: a GET to /mobile/categories with the menu item sent
 * as the menuItem query parameter, emitting the raw response around an ApiResponse of category
 * records.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.loyalty.rro.ArticleCategoryRRO;
import no.dravanor.loyaltyapp.components.networking2.image.ApiResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoyaltyApi {
    @GET("/mobile/categories")
    Observable<Response<ApiResponse<ArticleCategoryRRO>>> getCategories(@Query("menuItem") String menuItem);
}
