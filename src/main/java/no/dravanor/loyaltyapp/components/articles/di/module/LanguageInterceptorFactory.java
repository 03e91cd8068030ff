/*
 * Exposes ArticlesModule.provideLanguageHeaders as a Dagger Factory for CommonHeaderProvider. The
 * module receives the ArticleConfig obtained from the config provider on each request.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.CommonHeaderProvider;

/**
 * Supplies the language header provider through ArticlesModule.provideLanguageHeaders.
 */
public final class LanguageInterceptorFactory implements Factory<CommonHeaderProvider> {
  private final ArticlesModule module;
  private final Provider<ArticleConfig> configProvider;

  public LanguageInterceptorFactory(ArticlesModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CommonHeaderProvider get() {
    // Resolves the config first and then calls the module, with no caching in between. If the
    // module returns null, checkNotNull throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLanguageHeaders(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonHeaderProvider> create(ArticlesModule module, Provider<ArticleConfig> configProvider) {
    return new LanguageInterceptorFactory(module, configProvider);
  }
}
