/*
 * A Dagger factory that exposes the config's auth provider under the PostLogoutOperation type,
 * through CategoriesFragmentModule.providePostLogoutOperation.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;

/**
 * Supplies the post-logout operation from the configuration through CategoriesFragmentModule.providePostLogoutOperation.
 */
public final class CategoriesFragmentSessionFactory implements Factory<PostLogoutOperation> {
  private final CategoriesFragmentModule module;
  private final Provider<ArticleConfig> configProvider;

  public CategoriesFragmentSessionFactory(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public PostLogoutOperation get() {
    // The module returns config.getAuthProvider() as is. A config whose auth provider is null
    // therefore makes this call throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providePostLogoutOperation(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostLogoutOperation> create(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider) {
    return new CategoriesFragmentSessionFactory(module, configProvider);
  }
}
