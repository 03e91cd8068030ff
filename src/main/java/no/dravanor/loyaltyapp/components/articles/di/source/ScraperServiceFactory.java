/*
 * Selects the scraper backend for the articles module. A ScraperApi proxy from the given Retrofit
 * is wrapped in ScraperCategories, and the header provider gets only the config's API key.
 */
package no.dravanor.loyaltyapp.components.articles.di.source;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ApiKeyInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperApi;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperCategories;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticlesModule;

import retrofit2.Retrofit;

public class ScraperServiceFactory implements ArticlesModule.ServiceFactory {

    @Override
    public ArticleCategoriesSource createApi(Retrofit retrofit) {
        // Each call creates a new service proxy, so two calls with the same Retrofit still return
        // separate source objects.
        return new ScraperCategories(retrofit.create(ScraperApi.class));
    }

    @Override
    public HeaderProvider createSource(ArticleConfig articlesConfig) {
        return new ApiKeyInterceptor(articlesConfig.getApiKey());
    }

}
