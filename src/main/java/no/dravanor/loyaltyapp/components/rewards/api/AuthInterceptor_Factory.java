/*
 * Dagger factory that builds a new AuthInterceptor on each get call, asking its provider for the
 * RewardsConfig at that moment, not when the factory is created.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<RewardsConfig> configProvider;

    public AuthInterceptor_Factory(Provider<RewardsConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static Factory<AuthInterceptor> create(Provider<RewardsConfig> configProvider) {
        return new AuthInterceptor_Factory(configProvider);
    }

    @Override
    public AuthInterceptor get() {
         return new AuthInterceptor(configProvider.get());
    }
}
