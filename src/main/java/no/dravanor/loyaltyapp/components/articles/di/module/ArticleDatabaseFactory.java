/*
 * A Dagger factory for IntentFetcher. Each get() pulls a client and then an ArticleDownloadService
 * from their providers and passes both to ApplicationModule.provideIntentFetcher. A null result
 * becomes a NullPointerException carrying the Dagger message rather than being returned.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.article.ArticleDownloadService;
import no.dravanor.loyaltyapp.components.articles.article.IntentFetcher;
import okhttp3.OkHttpClient;

/**
 * Supplies the fetcher of calendar intents through ApplicationModule.provideIntentFetcher.
 */
public final class ArticleDatabaseFactory implements Factory<IntentFetcher> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ArticleDownloadService> downloadServiceProvider;

  public ArticleDatabaseFactory(ApplicationModule module, Provider<OkHttpClient> clientProvider, Provider<ArticleDownloadService> downloadServiceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public IntentFetcher get() {
    // Both providers are asked again on every call, so unscoped bindings yield a fresh client and
    // service for each fetcher.
    return Preconditions.checkNotNull(
        module.provideIntentFetcher(clientProvider.get(), downloadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor. The module and providers are stored, and none is called until
   * get().
   */
  public static Factory<IntentFetcher> create(ApplicationModule module, Provider<OkHttpClient> clientProvider, Provider<ArticleDownloadService> downloadServiceProvider) {
    return new ArticleDatabaseFactory(module, clientProvider, downloadServiceProvider);
  }
}
