package no.dravanor.loyaltyapp.components.geofencing.persistence;

import android.content.Context;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

/**
 * Builds a new CheckIfEnabledPersistence on every get(). It is unscoped, so callers never share an
 * instance through this factory.
 */
public final class CheckIfEnabledPersistenceFactory implements d.b.b_2<CheckIfEnabledPersistence> {
    private final f.a.a_2<GeofencingConfig> configProvider;
    private final f.a.a_2<Context> contextProvider;
    private final f.a.a_2<OnboardingPersistence> onboardingPersistenceProvider;
    private final f.a.a_2<GeofenceStorage> storageProvider;

    public CheckIfEnabledPersistenceFactory(f.a.a_2<GeofencingConfig> configProvider, f.a.a_2<Context> contextProvider, f.a.a_2<GeofenceStorage> storageProvider, f.a.a_2<OnboardingPersistence> onboardingPersistenceProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.onboardingPersistenceProvider = onboardingPersistenceProvider;
    }

    /**
     * This is a static entry point that returns the factory typed as the provider interface, for
     * use in component wiring.
     */
    public static d.b.b_2<CheckIfEnabledPersistence> create(f.a.a_2<GeofencingConfig> configProvider, f.a.a_2<Context> contextProvider, f.a.a_2<GeofenceStorage> storageProvider, f.a.a_2<OnboardingPersistence> onboardingPersistenceProvider) {
        return new CheckIfEnabledPersistenceFactory(configProvider, contextProvider, storageProvider, onboardingPersistenceProvider);
    }

    @Override
    public CheckIfEnabledPersistence get() {
        // All four providers are resolved on each call, even though the constructor only keeps the
        // context.
        return new CheckIfEnabledPersistence((GeofencingConfig) this.configProvider.get(), (Context) this.contextProvider.get(), (GeofenceStorage) this.storageProvider.get(), (OnboardingPersistence) this.onboardingPersistenceProvider.get());
    }
}
