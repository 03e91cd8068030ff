/*
 * Exposes CacheModule.provideOkHttpClient as a Dagger Factory. The client is built from the
 * ArticleConfig and the HeaderProvider that its two providers return at call time.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderProvider;
import okhttp3.OkHttpClient;

/**
 * Supplies the HTTP client of the article API through CacheModule.provideOkHttpClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final CacheModule module;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<HeaderProvider> headersProvider;

  public OkHttpClientFactory(CacheModule module, Provider<ArticleConfig> configProvider, Provider<HeaderProvider> headersProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, config before headers, and both before the module
    // runs, so a provider that throws keeps the module from being called. No client is kept here:
    // each get() asks the module again, and a null client throws.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(configProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(CacheModule module, Provider<ArticleConfig> configProvider, Provider<HeaderProvider> headersProvider) {
    return new OkHttpClientFactory(module, configProvider, headersProvider);
  }
}
