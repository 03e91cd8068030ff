/*
 * Lazily builds one process-wide ArticleComponent the first time it is requested and returns that
 * same instance afterwards. It picks the service factory for the ArticlesModule from the API type
 * in the application's article config. It then builds the component with an ApplicationModule for
 * the given Application.
 */
package no.dravanor.loyaltyapp.components.articles.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfigProvider;
import no.dravanor.loyaltyapp.components.articles.di.component.ArticleComponent;
import no.dravanor.loyaltyapp.components.articles.di.component.DaggerArticleComponent;
import no.dravanor.loyaltyapp.components.articles.di.module.ApplicationModule;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.di.source.LoyaltyServiceFactory;
import no.dravanor.loyaltyapp.components.articles.di.source.ScraperLoyaltyServiceFactory;
import no.dravanor.loyaltyapp.components.articles.di.source.ScraperServiceFactory;

public class ArticleComponentProvider {

    /**
     * Static cache: once set, it holds for the life of the process. Later calls ignore their
     * Application argument and any change in config.
     */
    private static ArticleComponent component = null;

    public static ArticleComponent getComponent(Application application) {
        if (component == null) {
            ArticlesModule provider;
            // The Application must implement ArticlesConfigProvider; otherwise this cast throws
            // ClassCastException.
            ArticleConfig config = ((ArticlesConfigProvider) application).getArticleConfig();
            switch (config.getApiType()) {
                case LoyaltyApi:
                    provider = new ArticlesModule(new LoyaltyServiceFactory());
                    break;
                case ScraperApi:
                    provider = new ArticlesModule(new ScraperServiceFactory());
                    break;
                case ScrapperLoyaltyAPi:
                    provider = new ArticlesModule(new ScraperLoyaltyServiceFactory());
                    break;
                // Reached only for an API type that none of the cases above handles.
                default:
                    throw new RuntimeException("Unknown provider: " + config.getApiType());
            }
            // This local shadows the static field, so the class-qualified assignment below is what
            // stores the component for later calls.
            ArticleComponent component = DaggerArticleComponent.builder()
                    .setApplicationModule(new ApplicationModule(application))
                    .setDataSourceModule(provider)
                    .build();
            ArticleComponentProvider.component = component;
        }
        return component;
    }
}
