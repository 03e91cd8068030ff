/*
 * Dagger factory that builds a LeaveProgramInteractor from two providers. Each get call asks both
 * providers for a value and returns a new interactor, so whether dependencies are shared is up to
 * the providers passed in. The static create method wraps the same two providers in a new factory.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class LeaveProgramInteractor_Factory implements Factory<LeaveProgramInteractor> {
  private final javax.inject.Provider<RewardsApiManager> apiManagerProvider;

  private final javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  public LeaveProgramInteractor_Factory(
      javax.inject.Provider<RewardsApiManager> apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public LeaveProgramInteractor get() {
    // Arguments follow the constructor's order, api manager first and refresh token delegate
    // second; both are fetched again on every call.
    return new LeaveProgramInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<LeaveProgramInteractor> create(
      javax.inject.Provider<RewardsApiManager> apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    return new LeaveProgramInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
