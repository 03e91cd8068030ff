/*
 * Dagger factory that builds a CheckIfEnabledPersistence from four providers. It keeps no
 * instance, so every get() resolves each provider and constructs a new object.
 */
package no.dravanor.loyaltyapp.components.geofencing.persistence;

import android.content.Context;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

public final class CheckIfEnabledPersistenceFactory implements dagger.internal.Factory<CheckIfEnabledPersistence> {
    private final javax.inject.Provider<GeofencingConfig> configProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<OnboardingPersistence> onboardingPersistenceProvider;
    private final javax.inject.Provider<GeofenceStorage> storageProvider;

    /**
     * Parameter order is config, context, storage, onboarding persistence. create and get pass
     * them in this same order, and GeofencingComponentImpl calls create with that order too.
     */
    public CheckIfEnabledPersistenceFactory(javax.inject.Provider<GeofencingConfig> configProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GeofenceStorage> storageProvider, javax.inject.Provider<OnboardingPersistence> onboardingPersistenceProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.onboardingPersistenceProvider = onboardingPersistenceProvider;
    }

    /**
     * Static entry point used by GeofencingComponentImpl; it does not wrap the result in
     * DoubleCheck.
     */
    public static dagger.internal.Factory<CheckIfEnabledPersistence> create(javax.inject.Provider<GeofencingConfig> configProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GeofenceStorage> storageProvider, javax.inject.Provider<OnboardingPersistence> onboardingPersistenceProvider) {
        return new CheckIfEnabledPersistenceFactory(configProvider, contextProvider, storageProvider, onboardingPersistenceProvider);
    }

    @Override
    public CheckIfEnabledPersistence get() {
        // With GeofencingComponentImpl's providers, the four arguments are its cached config,
        // context, storage and onboarding persistence, so only the outer object is new per call.
        return new CheckIfEnabledPersistence((GeofencingConfig) this.configProvider.get(), (Context) this.contextProvider.get(), (GeofenceStorage) this.storageProvider.get(), (OnboardingPersistence) this.onboardingPersistenceProvider.get());
    }
}
