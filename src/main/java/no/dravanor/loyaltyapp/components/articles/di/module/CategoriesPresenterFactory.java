/*
 * A Dagger factory for the categories screen presenter. Each get() pulls a CategoriesRequest,
 * SessionProvider, ArticleConfig and ArticleTracker from their providers and passes them to
 * ArticleCategoriesParams.providePresenter. That method always builds a
 * FlaggedArticleCategoriesPresenter that carries the screen's authentication flag.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import app.tracker.events.ArticleTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Supplies the categories screen presenter through ArticleCategoriesParams.providePresenter.
 */
public final class CategoriesPresenterFactory implements Factory<ArticleCategoriesPresenter> {
  /**
   * Holds the per-screen collection and authentication flag, so one factory instance serves one
   * screen.
   */
  private final ArticleCategoriesParams module;
  private final Provider<CategoriesRequest> requestProvider;
  private final Provider<SessionProvider> sessionProvider;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<ArticleTracker> trackerProvider;

  public CategoriesPresenterFactory(ArticleCategoriesParams module, Provider<CategoriesRequest> requestProvider, Provider<SessionProvider> sessionProvider, Provider<ArticleConfig> configProvider, Provider<ArticleTracker> trackerProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ArticleCategoriesPresenter get() {
    // All four providers are asked on every call, in parameter order. The user and auth providers
    // are not injected separately; providePresenter reads them from the config.
    return Preconditions.checkNotNull(
        module.providePresenter(requestProvider.get(), sessionProvider.get(), configProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; none of the providers is called until get().
   */
  public static Factory<ArticleCategoriesPresenter> create(ArticleCategoriesParams module, Provider<CategoriesRequest> requestProvider, Provider<SessionProvider> sessionProvider, Provider<ArticleConfig> configProvider, Provider<ArticleTracker> trackerProvider) {
    return new CategoriesPresenterFactory(module, requestProvider, sessionProvider, configProvider, trackerProvider);
  }
}
