/*
 * Dagger factory that produces PurchaseRewardInteractor instances from four providers. Every get
 * call asks each provider for a value and passes the four results to a new interactor, so each
 * call yields a distinct interactor holding whatever instances the providers return. The static
 * create method wraps the same providers in a new factory without calling any of them.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

public final class PurchaseRewardInteractor_Factory
    implements Factory<PurchaseRewardInteractor> {
  private final javax.inject.Provider<RewardsApiManager> apiManagerProvider;

  private final javax.inject.Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

  /**
   * Supplies the GetAllDataInteractor passed as the third constructor argument of each new
   * interactor.
   */
  private final javax.inject.Provider<GetAllDataInteractor> getAllDataInteractorProvider;

  /**
   * Yields the RewardsViewState passed as the fourth and last constructor argument.
   */
  private final javax.inject.Provider<RewardsViewState>
      rewardsRepositoryProvider;

  public PurchaseRewardInteractor_Factory(
      javax.inject.Provider<RewardsApiManager>
          apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate>
          refreshTokenDelegateProvider,
      javax.inject.Provider<GetAllDataInteractor>
          getAllDataInteractorProvider,
      javax.inject.Provider<RewardsViewState>
          rewardsRepositoryProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.getAllDataInteractorProvider = getAllDataInteractorProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public PurchaseRewardInteractor get() {
    // Argument order must match the PurchaseRewardInteractor constructor: api manager, refresh
    // token delegate, data interactor, then view state.
    return new PurchaseRewardInteractor(
        apiManagerProvider.get(),
        refreshTokenDelegateProvider.get(),
        getAllDataInteractorProvider.get(),
        rewardsRepositoryProvider.get());
  }

  public static Factory<PurchaseRewardInteractor> create(
      javax.inject.Provider<RewardsApiManager>
          apiManagerProvider,
      javax.inject.Provider<RefreshTokenDelegate>
          refreshTokenDelegateProvider,
      javax.inject.Provider<GetAllDataInteractor>
          getAllDataInteractorProvider,
      javax.inject.Provider<RewardsViewState>
          rewardsRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new PurchaseRewardInteractor_Factory(
        apiManagerProvider,
        refreshTokenDelegateProvider,
        getAllDataInteractorProvider,
        rewardsRepositoryProvider);
  }
}
