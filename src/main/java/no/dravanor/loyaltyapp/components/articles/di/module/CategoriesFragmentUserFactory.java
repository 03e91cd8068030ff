/*
 * A Dagger factory that exposes the config's user provider as a RefreshTokenDelegate through
 * CategoriesFragmentModule.provideTokenRefresher.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

/**
 * Supplies the token refresher from the configuration through CategoriesFragmentModule.provideTokenRefresher.
 */
public final class CategoriesFragmentUserFactory implements Factory<RefreshTokenDelegate> {
  private final CategoriesFragmentModule module;
  private final Provider<ArticleConfig> configProvider;

  public CategoriesFragmentUserFactory(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public RefreshTokenDelegate get() {
    // Nothing is created here, and a null user provider in the config surfaces as a
    // NullPointerException with the Dagger message.
    return Preconditions.checkNotNull(
        module.provideTokenRefresher(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshTokenDelegate> create(CategoriesFragmentModule module, Provider<ArticleConfig> configProvider) {
    return new CategoriesFragmentUserFactory(module, configProvider);
  }
}
