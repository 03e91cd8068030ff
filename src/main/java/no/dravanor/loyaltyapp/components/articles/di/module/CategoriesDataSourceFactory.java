/*
 * A Dagger factory for CategoryDataSource. Each get() gathers a ConnectivityChecker, an
 * ArticleCategoriesSource and the ArticleConfig and passes them, in that order, to
 * ClockModule.provideCategoryDataSource. How they are combined is decided there. This class only
 * wires the providers and turns a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Supplies the connectivity-gated category data source through ClockModule.provideCategoryDataSource.
 */
public final class CategoriesDataSourceFactory implements Factory<CategoryDataSource> {
  private final ClockModule module;
  /**
   * CacheModule.provideConnectivityChecker builds values of this type from a Context.
   */
  private final Provider<ConnectivityChecker> checkerProvider;
  /**
   * CategoriesApiFactory produces values of this type through the ServiceFactory.
   */
  private final Provider<ArticleCategoriesSource> sourceProvider;
  private final Provider<ArticleConfig> configProvider;

  public CategoriesDataSourceFactory(ClockModule module, Provider<ConnectivityChecker> checkerProvider, Provider<ArticleCategoriesSource> sourceProvider, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CategoryDataSource get() {
    // Every call asks all three providers again, so unscoped dependencies are rebuilt per data
    // source.
    return Preconditions.checkNotNull(
        module.provideCategoryDataSource(checkerProvider.get(), sourceProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; no provider is called until get().
   */
  public static Factory<CategoryDataSource> create(ClockModule module, Provider<ConnectivityChecker> checkerProvider, Provider<ArticleCategoriesSource> sourceProvider, Provider<ArticleConfig> configProvider) {
    return new CategoriesDataSourceFactory(module, checkerProvider, sourceProvider, configProvider);
  }
}
