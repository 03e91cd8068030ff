/*
 * Dagger members injector that fills WebDetailsActivity's articleLoader and sessionStore from two
 * providers, one per field.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import app.tracker.events.ArticleTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebDetailsMembersInjector implements MembersInjector<WebDetailsActivity> {
  private final Provider<ArticleWebLoader> articleLoaderProvider;

  private final Provider<ArticleTracker> sessionStoreProvider;

  public WebDetailsMembersInjector(
      Provider<ArticleWebLoader> articleLoaderProvider,
      Provider<ArticleTracker> sessionStoreProvider) {
    this.articleLoaderProvider = articleLoaderProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<WebDetailsActivity> create(
      Provider<ArticleWebLoader> articleLoaderProvider,
      Provider<ArticleTracker> sessionStoreProvider) {
    return new WebDetailsMembersInjector(articleLoaderProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(WebDetailsActivity instance) {
    // A null target fails with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers; whether the instances are shared depends on
    // their bindings.
    instance.articleLoader = articleLoaderProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
  }
}
