/*
 * Dagger factory for GetAllDataInteractor. Each get call builds a new interactor, asking both
 * providers for a RewardsApiManager and a RefreshTokenDelegate at that moment. Whether those are
 * shared instances depends on how the providers are scoped. The constructor and create only store
 * the providers, so building the factory provisions nothing.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class GetAllDataInteractor_Factory implements Factory<GetAllDataInteractor> {
    private final Provider<RewardsApiManager> apiManagerProvider;
    private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

    public GetAllDataInteractor_Factory(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    }

    public static Factory<GetAllDataInteractor> create(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        return new GetAllDataInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
    }

    @Override
    public GetAllDataInteractor get() {
        // The api manager is passed first and the refresh delegate second, matching the
        // interactor's constructor.
        return new GetAllDataInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
    }
}
