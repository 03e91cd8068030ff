/*
 * The Factory yields a ShopScreenTracker, read fresh from the config's rewards tracker on every
 * get, whatever the method's name says.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracker.events.ShopScreenTracker;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the rewards tracker from the config (the graph names it the HTTP client).
 */
public final class HttpModule {
    private HttpModule() {
    }

    public static Factory<ShopScreenTracker> provideHttpClient(final AppModule module, final Provider<RewardsConfig> config) {
        return new Factory<ShopScreenTracker>() {
            @Override
            public ShopScreenTracker get() {
                // A null tracker from the config throws NullPointerException with the message
                // below instead of being injected into the graph.
                return Preconditions.checkNotNull(config.get().getRewardsTracker(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
