/*
 * Wraps AppModule.provideConfig in a Factory, so every get repeats the cast and lookup there. A
 * null config throws NullPointerException with the message given.
 */
package no.dravanor.loyaltyapp.components.rewards.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
/**
 * Provides the rewards config the application gives.
 */
public final class ConfigModule {
    private ConfigModule() {
    }

    public static Factory<RewardsConfig> provideConfig(final AppModule module) {
        return new Factory<RewardsConfig>() {
            @Override
            public RewardsConfig get() {
                // Nothing is cached, so two get calls mean two provideConfig calls.
                return Preconditions.checkNotNull(module.provideConfig(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
    }
}
