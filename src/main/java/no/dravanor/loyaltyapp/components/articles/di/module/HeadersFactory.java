/*
 * Turns ArticlesModule.provideHeaders into a Dagger Factory for HeaderProvider, the type
 * OkHttpClientFactory consumes. The module is fed the ArticleConfig taken from the config
 * provider.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;

/**
 * Supplies the header interceptor of the chosen API through ArticlesModule.provideHeaders.
 */
public final class HeadersFactory implements Factory<HeaderProvider> {
  private final ArticlesModule module;
  private final Provider<ArticleConfig> configProvider;

  public HeadersFactory(ArticlesModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public HeaderProvider get() {
    // The config is fetched at every get(), before the module runs, so each call sees the
    // provider's current result. A null HeaderProvider throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHeaders(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderProvider> create(ArticlesModule module, Provider<ArticleConfig> configProvider) {
    return new HeadersFactory(module, configProvider);
  }
}
