package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import d.b.b_2;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

/**
 * Factory that builds a new LeaveProgramInteractor on every get call. It pulls a fresh value from
 * each provider each time, so whether those dependencies are shared is up to the providers.
 */
public final class LeaveProgramInteractor_Factory implements b_2<LeaveProgramInteractor> {
  private final f.a.a_2<RewardsApiManager> apiManagerProvider;

  private final f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider;

  public LeaveProgramInteractor_Factory(
      f.a.a_2<RewardsApiManager> apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public LeaveProgramInteractor get() {
    // Providers are read at get time, not in the constructor, so their values are resolved lazily.
    return new LeaveProgramInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static b_2<LeaveProgramInteractor> create(
      f.a.a_2<RewardsApiManager> apiManagerProvider,
      f.a.a_2<RefreshTokenDelegate> refreshTokenDelegateProvider) {
    return new LeaveProgramInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
