/*
 * Selects the scraper-loyalty backend for the articles module, pairing a category source built on
 * ScraperLoyaltyApi with a header provider built from the config.
 */
package no.dravanor.loyaltyapp.components.articles.di.source;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ApiKeyHeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyCategories;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticlesModule;

import retrofit2.Retrofit;

public class ScraperLoyaltyServiceFactory implements ArticlesModule.ServiceFactory {

    @Override
    public ArticleCategoriesSource createApi(Retrofit retrofit) {
        // Retrofit generates the ScraperLoyaltyApi implementation from the interface, so the base
        // URL and client come from whatever Retrofit instance the caller passes in.
        return new ScraperLoyaltyCategories(retrofit.create(ScraperLoyaltyApi.class));
    }

    @Override
    public HeaderProvider createSource(ArticleConfig articlesConfig) {
        return new ApiKeyHeaderInterceptor(articlesConfig.getApiKey());
    }

}
