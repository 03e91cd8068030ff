package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import d.b.b_2;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

/**
 * Factory that builds a new UseRewardInteractor on every get call, taking its dependencies from
 * the providers.
 */
public final class UseRewardInteractor_Factory implements b_2<UseRewardInteractor> {
  private final f.a.a_2<RewardsApiManager> apiManagerProvider;

  private final f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider;

  public UseRewardInteractor_Factory(
      f.a.a_2<RewardsApiManager> apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public UseRewardInteractor get() {
    // Dependencies are resolved at get time, so providers that are not singletons give each
    // interactor its own instances.
    return new UseRewardInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static b_2<UseRewardInteractor> create(
      f.a.a_2<RewardsApiManager> apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    return new UseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
