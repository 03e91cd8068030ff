/*
 * A Dagger factory that builds an ActivityAuthenticator from the config's secondary identity
 * through ArticleCategoriesModule.provideGuestAuthenticator. It reads the config provider again on
 * each get().
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

/**
 * Supplies the guest-state authenticator through ArticleCategoriesModule.provideGuestAuthenticator.
 */
public final class ArticleStoreFactory implements Factory<ActivityAuthenticator> {
  private final ArticleCategoriesModule module;
  private final Provider<ArticleConfig> configProvider;

  public ArticleStoreFactory(ArticleCategoriesModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ActivityAuthenticator get() {
    // The anonymous factory in ArticleRepositoryFactory yields the same type from the primary
    // identity. Which authenticator a consumer receives depends on how the component wires these
    // two factories.
    return Preconditions.checkNotNull(
        module.provideGuestAuthenticator(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityAuthenticator> create(ArticleCategoriesModule module, Provider<ArticleConfig> configProvider) {
    return new ArticleStoreFactory(module, configProvider);
  }
}
