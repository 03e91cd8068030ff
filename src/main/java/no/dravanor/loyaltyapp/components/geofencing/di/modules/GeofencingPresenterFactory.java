/*
 * Dagger factory for the geofencing screen's presenter. It keeps providers for storage, the
 * refresher, the tracker and the check-if-enabled persistence. On each get() it resolves all four
 * and passes them, in that order, to PresenterModule.provideGeofencingPresenter.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.GeofenceTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

/**
 * Builds a new geofencing presenter on each get().
 */
public final class GeofencingPresenterFactory implements Factory<GeofencingPresenter> {
  private final PresenterModule module;
  /**
   * Each of these providers is resolved only inside get(), so building the factory creates none of
   * the presenter's dependencies.
   */
  private final Provider<GeofenceStorage> storageProvider;
  private final Provider<GeofencingRefresher> refresherProvider;
  private final Provider<GeofenceTracker> trackerProvider;
  private final Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider;

  public GeofencingPresenterFactory(PresenterModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRefresher> refresherProvider, Provider<GeofenceTracker> trackerProvider, Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.refresherProvider = refresherProvider;
    this.trackerProvider = trackerProvider;
    this.checkIfEnabledPersistenceProvider = checkIfEnabledPersistenceProvider;
  }

  @Override
  public GeofencingPresenter get() {
    // Whether presenters share these four dependencies depends on how their providers are bound,
    // not on this factory. A null presenter from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.provideGeofencingPresenter(storageProvider.get(), refresherProvider.get(), trackerProvider.get(), checkIfEnabledPersistenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, typed as Factory so callers depend only on the interface.
   */
  public static Factory<GeofencingPresenter> create(PresenterModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRefresher> refresherProvider, Provider<GeofenceTracker> trackerProvider, Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider) {
    return new GeofencingPresenterFactory(module, storageProvider, refresherProvider, trackerProvider, checkIfEnabledPersistenceProvider);
  }
}
