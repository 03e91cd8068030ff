/*
 * Retrofit interface for the scraper news endpoint. Each GET yields one category object wrapped
 * together with its HTTP status.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import rx.Observable;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperApi {

    @GET("/api/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();

}
