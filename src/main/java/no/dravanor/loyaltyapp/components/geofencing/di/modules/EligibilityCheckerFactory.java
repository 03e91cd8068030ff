/*
 * Dagger factory that builds a GeofenceEligibilityChecker around a NotificationStore. The checker
 * is constructed with that store and nothing else.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceEligibilityChecker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;

/**
 * Builds the eligibility checker.
 */
public final class EligibilityCheckerFactory implements Factory<GeofenceEligibilityChecker> {
  private final GeofencingModule module;
  private final Provider<NotificationStore> notificationStoreProvider;

  public EligibilityCheckerFactory(GeofencingModule module, Provider<NotificationStore> notificationStoreProvider) {
    this.module = module;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  @Override
  public GeofenceEligibilityChecker get() {
    // The store is fetched from its provider on every get(), so whether several checkers share one
    // store depends on how that provider is bound. A null checker throws NullPointerException.
    return Preconditions.checkNotNull(module.provideEligibilityChecker(notificationStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofenceEligibilityChecker> create(GeofencingModule module, Provider<NotificationStore> notificationStoreProvider) {
    return new EligibilityCheckerFactory(module, notificationStoreProvider);
  }
}
