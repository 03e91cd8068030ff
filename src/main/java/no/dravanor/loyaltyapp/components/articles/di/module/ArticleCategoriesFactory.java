/*
 * Supplies ArticleListAdapter instances to the dependency graph by delegating to
 * CategoriesFragmentModule.provideAdapter. Every get call pulls a fresh value from each of the
 * three providers and hands them to the module. Nothing is cached here, so each call rebuilds the
 * adapter and fails fast if the module returns null.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

public final class ArticleCategoriesFactory implements Factory<ArticleListAdapter> {
  private final CategoriesFragmentModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ImageSize> clientProvider;

  private final Provider<ArticleConfig> articlesProvider;

  public ArticleCategoriesFactory(
      CategoriesFragmentModule module,
      Provider<Picasso> picassoProvider,
      Provider<ImageSize> clientProvider,
      Provider<ArticleConfig> articlesProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.clientProvider = clientProvider;
    this.articlesProvider = articlesProvider;
  }

  @Override
  public ArticleListAdapter get() {
    ArticleListAdapter provided =
        module.provideAdapter(
            picassoProvider.get(), clientProvider.get(), articlesProvider.get());
    // A null adapter is rejected with a NullPointerException carrying this message, because the
    // module method is not marked nullable.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point matching the constructor; the providers stay unresolved until get runs.
   */
  public static Factory<ArticleListAdapter> create(
      CategoriesFragmentModule module,
      Provider<Picasso> picassoProvider,
      Provider<ImageSize> clientProvider,
      Provider<ArticleConfig> articlesProvider) {
    return new ArticleCategoriesFactory(
        module, picassoProvider, clientProvider, articlesProvider);
  }
}
