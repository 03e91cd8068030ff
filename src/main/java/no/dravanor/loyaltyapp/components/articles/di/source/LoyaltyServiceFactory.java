/*
 * Selects the loyalty backend for the articles module. It turns a Retrofit instance into a
 * LoyaltyApi-backed category source and builds the header provider from the config.
 */
package no.dravanor.loyaltyapp.components.articles.di.source;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyCategoryService;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticlesModule;

import retrofit2.Retrofit;

public class LoyaltyServiceFactory implements ArticlesModule.ServiceFactory {

    @Override
    public ArticleCategoriesSource createApi(Retrofit retrofit) {
        return new LoyaltyCategoryService(retrofit.create(LoyaltyApi.class));
    }

    @Override
    public HeaderProvider createSource(ArticleConfig articlesConfig) {
        // Unlike the header providers built by the two scraper factories, this one also receives
        // the config's error handler along with the API key.
        return new HeaderInterceptor(articlesConfig.getApiKey(), articlesConfig.getErrorHandler());
    }

}
