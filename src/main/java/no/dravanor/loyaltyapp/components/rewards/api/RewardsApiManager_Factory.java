/*
 * Dagger factory that creates a fresh RewardsApiManager on every get call, wrapping whichever
 * RewardsApi its provider supplies at that time.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsApiManager_Factory implements Factory<RewardsApiManager> {
    private final Provider<RewardsApi> apiProvider;

    public RewardsApiManager_Factory(Provider<RewardsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static Factory<RewardsApiManager> create(Provider<RewardsApi> apiProvider) {
        return new RewardsApiManager_Factory(apiProvider);
    }

    @Override
    public RewardsApiManager get() {
        return new RewardsApiManager(apiProvider.get());
    }
}
