/*
 * Factory for the SessionProvider, read from the config's identity session on every get with no
 * caching.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the identity session from the config.
 */
public final class SessionModule {
    private SessionModule() {
    }

    public static Factory<SessionProvider> provideSession(final AppModule module, final Provider<RewardsConfig> config) {
        return new Factory<SessionProvider>() {
            @Override
            public SessionProvider get() {
                // getIdentitySession must return a SessionProvider, and a null one throws
                // NullPointerException with the message below.
                return Preconditions.checkNotNull(config.get().getIdentitySession(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
