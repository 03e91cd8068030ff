/*
 * Two Dagger factories in one class. An instance collects the config, intent fetcher, both header
 * providers and an Android Context from five providers, and hands them to
 * ApplicationModule.provideWebLoader to build an ArticleWebLoader. The static create overload
 * taking an ArticleCategoriesModule instead returns an anonymous factory for ActivityAuthenticator
 * that passes the config to provideAuthenticator. Both turn a null result into a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.IntentFetcher;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

/**
 * Supplies the article web loader through ApplicationModule.provideWebLoader, and the sign-in
 * authenticator of a screen through ArticleCategoriesModule.provideAuthenticator.
 */
public final class ArticleRepositoryFactory implements Factory<ArticleWebLoader> {
  private final ApplicationModule module;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<IntentFetcher> intentFetcherProvider;
  /**
   * HeaderProvider is what ArticlesModule.provideHeaders returns, built by the ServiceFactory.
   */
  private final Provider<HeaderProvider> headersProvider;
  /**
   * CommonHeaderProvider is what ArticlesModule.provideLanguageHeaders builds from the config.
   */
  private final Provider<CommonHeaderProvider> commonHeadersProvider;
  private final Provider<Context> contextProvider;

  public ArticleRepositoryFactory(ApplicationModule module, Provider<ArticleConfig> configProvider,
      Provider<IntentFetcher> intentFetcherProvider, Provider<HeaderProvider> headersProvider,
      Provider<CommonHeaderProvider> commonHeadersProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.intentFetcherProvider = intentFetcherProvider;
    this.headersProvider = headersProvider;
    this.commonHeadersProvider = commonHeadersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleWebLoader get() {
    // All five providers are asked on every call, in parameter order from config to context. A new
    // loader is built each time, along with any unscoped dependency.
    return Preconditions.checkNotNull(
        module.provideWebLoader(configProvider.get(), intentFetcherProvider.get(),
            headersProvider.get(), commonHeadersProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleWebLoader> create(ApplicationModule module,
      Provider<ArticleConfig> configProvider, Provider<IntentFetcher> intentFetcherProvider,
      Provider<HeaderProvider> headersProvider, Provider<CommonHeaderProvider> commonHeadersProvider,
      Provider<Context> contextProvider) {
    return new ArticleRepositoryFactory(module, configProvider, intentFetcherProvider,
        headersProvider, commonHeadersProvider, contextProvider);
  }

  /**
   * The overload is picked by the first argument's type. Passing an ApplicationModule selects the
   * web-loader factory above instead.
   */
  public static Factory<ActivityAuthenticator> create(final ArticleCategoriesModule module,
      final Provider<ArticleConfig> configProvider) {
    return new Factory<ActivityAuthenticator>() {
      @Override
      public ActivityAuthenticator get() {
        // Uses the config's auth identity, whereas ArticleStoreFactory's counterpart uses the
        // secondary identity. Both produce ActivityAuthenticator.
        return Preconditions.checkNotNull(
            module.provideAuthenticator(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }
}
