/*
 * Factory producer for the PostLogoutOperation. Each get reads the config's identity store, so the
 * config must supply one or get fails.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the operation run after the session has ended, from the config.
 */
public final class AuthStoreModule {
    private AuthStoreModule() {
    }

    public static Factory<PostLogoutOperation> provideAuthStore(final AppModule module, final Provider<RewardsConfig> config) {
        return new Factory<PostLogoutOperation>() {
            @Override
            public PostLogoutOperation get() {
                // The identity store must be usable as a PostLogoutOperation. A null one throws
                // NullPointerException with the message below instead of being injected.
                return Preconditions.checkNotNull(config.get().getIdentityStore(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
