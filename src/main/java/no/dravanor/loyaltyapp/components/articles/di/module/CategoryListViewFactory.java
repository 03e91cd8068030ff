/*
 * A Dagger factory for CategoryPagerAdapter. get() collects the config, SessionProvider,
 * FragmentManager and ArticleWebLoader and passes them to
 * ArticleCategoriesParams.providePagerAdapter, which also reads config.isSecure().
 * ArticleCategoriesModule.provideFragmentManager supplies an activity's support fragment manager,
 * and ArticleRepositoryFactory builds the web loader type.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryPagerAdapter;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Supplies the category pager adapter through ArticleCategoriesParams.providePagerAdapter.
 */
public final class CategoryListViewFactory implements Factory<CategoryPagerAdapter> {
  private final ArticleCategoriesParams module;
  private final Provider<ArticleConfig> configProvider;
  private final Provider<SessionProvider> sessionProvider;
  /**
   * This type is tied to one activity, so the adapter built from it belongs to that activity's
   * screen.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<ArticleWebLoader> webLoaderProvider;

  public CategoryListViewFactory(ArticleCategoriesParams module, Provider<ArticleConfig> configProvider, Provider<SessionProvider> sessionProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<ArticleWebLoader> webLoaderProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.webLoaderProvider = webLoaderProvider;
  }

  @Override
  public CategoryPagerAdapter get() {
    // All four providers are asked on each call and a new adapter is built every time. The adapter
    // is shared only if the component scopes this binding.
    return Preconditions.checkNotNull(
        module.providePagerAdapter(configProvider.get(), sessionProvider.get(), fragmentManagerProvider.get(), webLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; providers are called lazily in get().
   */
  public static Factory<CategoryPagerAdapter> create(ArticleCategoriesParams module, Provider<ArticleConfig> configProvider, Provider<SessionProvider> sessionProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<ArticleWebLoader> webLoaderProvider) {
    return new CategoryListViewFactory(module, configProvider, sessionProvider, fragmentManagerProvider, webLoaderProvider);
  }
}
