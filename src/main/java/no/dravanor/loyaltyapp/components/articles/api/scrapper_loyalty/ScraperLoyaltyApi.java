/*
 * Retrofit interface for the loyalty scraper's news endpoint. Each GET yields one category object
 * together with its HTTP status.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperLoyaltyApi {

    @GET("/mobile/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();

}
