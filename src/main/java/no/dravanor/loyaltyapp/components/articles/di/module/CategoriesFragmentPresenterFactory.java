/*
 * A Dagger factory for CategoryPresenter. get() asks for the config and then a
 * CategoryArticlesLoader, the type CategoriesFragmentApiFactory builds, and hands both to
 * CategoriesFragmentModule.providePresenter. A null result raises a NullPointerException with the
 * Dagger message.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPresenter;

/**
 * Supplies the category fragment presenter through CategoriesFragmentModule.providePresenter.
 */
public final class CategoriesFragmentPresenterFactory implements Factory<CategoryPresenter> {
  private final CategoriesFragmentModule module;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<CategoryArticlesLoader> loaderProvider;

  public CategoriesFragmentPresenterFactory(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider, Provider<CategoryArticlesLoader> loaderProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Both providers are called on every get(), so each presenter is new. A fresh loader comes
    // with it unless the loader binding is scoped.
    return Preconditions.checkNotNull(
        module.providePresenter(configProvider.get(), loaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the providers stay uncalled until get().
   */
  public static Factory<CategoryPresenter> create(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider, Provider<CategoryArticlesLoader> loaderProvider) {
    return new CategoriesFragmentPresenterFactory(module, configProvider, loaderProvider);
  }
}
