/*
 * A Dagger factory that takes a Retrofit from its provider and asks ArticlesModule, and through it
 * the ServiceFactory, to create the ArticleCategoriesSource. A null result ends in a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategoriesSource;
import retrofit2.Retrofit;

/**
 * Supplies the category source of the chosen API through ArticlesModule.provideCategoriesApi.
 */
public final class CategoriesApiFactory implements Factory<ArticleCategoriesSource> {
  private final ArticlesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CategoriesApiFactory(ArticlesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleCategoriesSource get() {
    // Retrofit is requested on each get(), so the source is built against whatever instance that
    // binding yields at that moment.
    return Preconditions.checkNotNull(
        module.provideCategoriesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleCategoriesSource> create(ArticlesModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoriesApiFactory(module, retrofitProvider);
  }
}
