/*
 * Dagger factory for UseRewardInteractor that holds a provider for each constructor dependency.
 * Each get call resolves both providers and returns a new interactor, so any sharing of the api
 * manager or delegate comes from the providers themselves. The static create method builds the
 * factory from the same two providers.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class UseRewardInteractor_Factory implements Factory<UseRewardInteractor> {
  private final javax.inject.Provider<RewardsApiManager> apiManagerProvider;

  private final javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  public UseRewardInteractor_Factory(
      javax.inject.Provider<RewardsApiManager> apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public UseRewardInteractor get() {
    // Providers are resolved in constructor order: api manager, then refresh token delegate.
    return new UseRewardInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<UseRewardInteractor> create(
      javax.inject.Provider<RewardsApiManager> apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    return new UseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
