/*
 * Two Dagger factories live in this class. An instance takes a client from its provider and passes
 * it to ApplicationModule.provideFileCache to build an ArticleService. The static create overload
 * that takes an ArticleCategoriesModule returns an anonymous factory that feeds the config into
 * provideDrawerDelegate. Both ask their providers again on each get() and throw a
 * NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleService;
import okhttp3.OkHttpClient;

/**
 * Supplies the attached-file cache through ApplicationModule.provideFileCache, and the drawer
 * delegate of a screen through ArticleCategoriesModule.provideDrawerDelegate.
 */
public final class ArticleCacheFactory implements Factory<ArticleService> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ArticleCacheFactory(ApplicationModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ArticleService get() {
    // The client is fetched inside get(). Whether calls share one client therefore depends on how
    // the component scopes clientProvider.
    return Preconditions.checkNotNull(
        module.provideFileCache(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleService> create(ApplicationModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ArticleCacheFactory(module, clientProvider);
  }

  /**
   * The two create overloads differ only in their first parameter type, which picks the binding.
   */
  public static Factory<DrawerDelegate> create(final ArticleCategoriesModule module,
      final Provider<ArticleConfig> configProvider) {
    return new Factory<DrawerDelegate>() {
      @Override
      public DrawerDelegate get() {
        return Preconditions.checkNotNull(
            module.provideDrawerDelegate(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }
}
