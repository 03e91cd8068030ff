/*
 * Returns a Factory that asks the config for its token refresh delegate on every get. Nothing is
 * cached, so each call resolves the config provider again.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the token refresh delegate from the config.
 */
public final class RefreshModule {
    private RefreshModule() {
    }

    public static Factory<RefreshTokenDelegate> provideRefreshTokenDelegate(final AppModule module, final Provider<RewardsConfig> config) {
        return new Factory<RefreshTokenDelegate>() {
            @Override
            public RefreshTokenDelegate get() {
                // A null delegate throws NullPointerException with the message below instead of
                // being injected.
                return Preconditions.checkNotNull(config.get().getRefreshTokenDelegate(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
