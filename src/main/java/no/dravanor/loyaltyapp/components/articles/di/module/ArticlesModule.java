/*
 * Both the category source and the header interceptor are delegated to the one injected
 * ServiceFactory. Swapping that object therefore changes the Retrofit API and the headers
 * together. The common language headers are built from the config directly.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import retrofit2.Retrofit;

/**
 * The article API the configuration picks: its category source and its header interceptor come
 * from one ServiceFactory.
 */
public class ArticlesModule {
    private final ServiceFactory serviceFactory;

    public ArticlesModule(ServiceFactory serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * CacheModule.provideOkHttpClient takes a HeaderProvider and adds it as an interceptor, so
     * this result shapes every request.
     */
    HeaderProvider provideHeaders(ArticleConfig config) {
        return serviceFactory.createSource(config);
    }

    ArticleCategoriesSource provideCategoriesApi(Retrofit retrofit) {
        return serviceFactory.createApi(retrofit);
    }

    /**
     * Not delegated: a new instance per call, whatever ServiceFactory is in use.
     */
    CommonHeaderProvider provideLanguageHeaders(ArticleConfig config) {
        return new CommonHeaderProvider(config);
    }

    /**
     * Makes the two halves of one API type.
     */
    public interface ServiceFactory {
        ArticleCategoriesSource createApi(Retrofit retrofit);

        HeaderProvider createSource(ArticleConfig articlesConfig);
    }
}
