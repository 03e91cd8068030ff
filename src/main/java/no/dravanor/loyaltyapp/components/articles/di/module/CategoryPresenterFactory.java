/*
 * Wraps ArticleCategoriesParams.provideCategoriesRequest as a Dagger Factory so the graph can
 * obtain a CategoriesRequest. Each get() pulls a CategoryDataSource from its provider and passes
 * it to the module.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.api.CategoryDataSource;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;

/**
 * Supplies the shared categories request of the collection through ArticleCategoriesParams.provideCategoriesRequest.
 */
public final class CategoryPresenterFactory implements Factory<CategoriesRequest> {
  private final ArticleCategoriesParams module;
  private final Provider<CategoryDataSource> dataSourceProvider;

  public CategoryPresenterFactory(ArticleCategoriesParams module, Provider<CategoryDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CategoriesRequest get() {
    // Nothing is cached here: every call asks the provider and the module again. A null from the
    // module fails fast as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCategoriesRequest(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesRequest> create(ArticleCategoriesParams module, Provider<CategoryDataSource> dataSourceProvider) {
    return new CategoryPresenterFactory(module, dataSourceProvider);
  }
}
