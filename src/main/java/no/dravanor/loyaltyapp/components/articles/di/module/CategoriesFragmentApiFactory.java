/*
 * A Dagger factory for CategoryArticlesLoader. Each get() fetches the screen's CategoriesRequest
 * and the config. CategoriesFragmentModule.provideLoader then joins them with the category id the
 * module was built with.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesLoader;

/**
 * Supplies the loader of one category's articles through CategoriesFragmentModule.provideLoader.
 */
public final class CategoriesFragmentApiFactory implements Factory<CategoryArticlesLoader> {
  private final CategoriesFragmentModule module;
  /**
   * ArticleCategoriesParams.provideCategoriesRequest builds this type around the collection name;
   * the module adds the category.
   */
  private final Provider<CategoriesRequest> requestProvider;
  private final Provider<ArticleConfig> configProvider;

  public CategoriesFragmentApiFactory(CategoriesFragmentModule module, Provider<CategoriesRequest> requestProvider, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CategoryArticlesLoader get() {
    // Each get() builds one new loader, so two calls give two loaders over the same category
    // unless the binding is scoped.
    return Preconditions.checkNotNull(
        module.provideLoader(requestProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryArticlesLoader> create(CategoriesFragmentModule module, Provider<CategoriesRequest> requestProvider, Provider<ArticleConfig> configProvider) {
    return new CategoriesFragmentApiFactory(module, requestProvider, configProvider);
  }
}
