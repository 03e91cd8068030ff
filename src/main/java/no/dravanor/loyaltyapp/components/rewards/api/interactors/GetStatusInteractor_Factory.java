/*
 * Dagger factory that builds a new GetStatusInteractor on each get call, passing the
 * RewardsApiManager and RefreshTokenDelegate its two providers supply at that moment. The
 * providers are stored unchanged and asked for values only when get runs. Creating the factory
 * through create or the constructor therefore triggers no provisioning, and each interactor
 * receives whatever instances the providers' scoping yields.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class GetStatusInteractor_Factory implements Factory<GetStatusInteractor> {
    private final Provider<RewardsApiManager> apiManagerProvider;
    private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

    public GetStatusInteractor_Factory(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    }

    public static Factory<GetStatusInteractor> create(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        return new GetStatusInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
    }

    @Override
    public GetStatusInteractor get() {
        return new GetStatusInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
    }
}
