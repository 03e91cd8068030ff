package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import d.b.b_2;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

/**
 * Factory for PurchaseRewardInteractor. Each get builds a new interactor from four providers.
 */
public final class PurchaseRewardInteractor_Factory
    implements b_2<PurchaseRewardInteractor> {
  private final f.a.a_2<RewardsApiManager> apiManagerProvider;

  private final f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider;

  private final f.a.a_2<GetAllDataInteractor> getAllDataInteractorProvider;

  /**
   * The field name says repository but its type is RewardsViewState. The constructor relies on
   * argument order, not on names.
   */
  private final f.a.a_2<RewardsViewState>
      rewardsRepositoryProvider;

  public PurchaseRewardInteractor_Factory(
      f.a.a_2<RewardsApiManager>
          apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate>
          refreshTokenDelegateProvider,
      f.a.a_2<GetAllDataInteractor>
          getAllDataInteractorProvider,
      f.a.a_2<RewardsViewState>
          rewardsRepositoryProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.getAllDataInteractorProvider = getAllDataInteractorProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public PurchaseRewardInteractor get() {
    // Arguments must stay in the same order as the PurchaseRewardInteractor constructor
    // parameters: api manager, refresh delegate, get-all-data interactor, view state.
    return new PurchaseRewardInteractor(
        apiManagerProvider.get(),
        refreshTokenDelegateProvider.get(),
        getAllDataInteractorProvider.get(),
        rewardsRepositoryProvider.get());
  }

  public static b_2<PurchaseRewardInteractor> create(
      f.a.a_2<RewardsApiManager>
          apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate>
          refreshTokenDelegateProvider,
      f.a.a_2<GetAllDataInteractor>
          getAllDataInteractorProvider,
      f.a.a_2<RewardsViewState>
          rewardsRepositoryProvider) {
    return new PurchaseRewardInteractor_Factory(
        apiManagerProvider,
        refreshTokenDelegateProvider,
        getAllDataInteractorProvider,
        rewardsRepositoryProvider);
  }
}
