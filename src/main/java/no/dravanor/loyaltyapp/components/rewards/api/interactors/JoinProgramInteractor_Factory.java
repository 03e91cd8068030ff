/*
 * Dagger factory for JoinProgramInteractor that stores two providers and, on each get call, builds
 * a new interactor from the RewardsApiManager and RefreshTokenDelegate they return at that moment.
 * The static create method and the constructor only keep the providers, so no dependency is
 * requested until get runs. Whether interactors share those dependencies depends on the providers'
 * scoping.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class JoinProgramInteractor_Factory implements Factory<JoinProgramInteractor> {
    private final Provider<RewardsApiManager> apiManagerProvider;
    private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;

    public JoinProgramInteractor_Factory(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    }

    public static Factory<JoinProgramInteractor> create(Provider<RewardsApiManager> apiManagerProvider, Provider<RefreshTokenDelegate> refreshTokenDelegateProvider) {
        return new JoinProgramInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
    }

    @Override
    public JoinProgramInteractor get() {
        return new JoinProgramInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
    }
}
