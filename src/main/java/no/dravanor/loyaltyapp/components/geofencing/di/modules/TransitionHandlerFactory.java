/*
 * Turns GeofencingModule.provideTransitionHandler into a Factory. The handler has the most
 * dependencies here: notification helper, storage, eligibility checker, notification store,
 * tracker and config. A single get() pulls each of them from its provider, so it may build storage
 * or a tracker through StorageFactory and TrackerFactory unless those are cached. Nothing is kept
 * between calls.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.GeofenceTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceEligibilityChecker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;

/**
 * Builds the transition handler.
 */
public final class TransitionHandlerFactory implements Factory<GeofenceTransitionHandler> {
  /**
   * Receives every provideTransitionHandler call; the factory adds only the null check.
   */
  private final GeofencingModule module;
  private final Provider<NotificationHelper> notificationHelperProvider;
  private final Provider<GeofenceStorage> storageProvider;
  private final Provider<GeofenceEligibilityChecker> eligibilityCheckerProvider;
  private final Provider<NotificationStore> notificationStoreProvider;
  /**
   * The tracker and the config are separate providers, but TrackerFactory also gets the tracker
   * from a config. Both should come from one config, or the handler may report to a different
   * tracker than it is configured with.
   */
  private final Provider<GeofenceTracker> trackerProvider;
  private final Provider<GeofencingConfig> configProvider;

  /**
   * Only records the seven references; the providers are not called here.
   */
  public TransitionHandlerFactory(GeofencingModule module, Provider<NotificationHelper> notificationHelperProvider, Provider<GeofenceStorage> storageProvider, Provider<GeofenceEligibilityChecker> eligibilityCheckerProvider, Provider<NotificationStore> notificationStoreProvider, Provider<GeofenceTracker> trackerProvider, Provider<GeofencingConfig> configProvider) {
    this.module = module;
    this.notificationHelperProvider = notificationHelperProvider;
    this.storageProvider = storageProvider;
    this.eligibilityCheckerProvider = eligibilityCheckerProvider;
    this.notificationStoreProvider = notificationStoreProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  /**
   * The providers are called in the order shown, from the notification helper to the config, and
   * their values go to the module in that order. If the module returns null, checkNotNull throws a
   * NullPointerException with the message below, so callers always get a handler or an exception.
   */
  @Override
  public GeofenceTransitionHandler get() {
    return Preconditions.checkNotNull(module.provideTransitionHandler(notificationHelperProvider.get(), storageProvider.get(), eligibilityCheckerProvider.get(), notificationStoreProvider.get(), trackerProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and typed as Factory; calling it has no side effects.
   */
  public static Factory<GeofenceTransitionHandler> create(GeofencingModule module, Provider<NotificationHelper> notificationHelperProvider, Provider<GeofenceStorage> storageProvider, Provider<GeofenceEligibilityChecker> eligibilityCheckerProvider, Provider<NotificationStore> notificationStoreProvider, Provider<GeofenceTracker> trackerProvider, Provider<GeofencingConfig> configProvider) {
    return new TransitionHandlerFactory(module, notificationHelperProvider, storageProvider, eligibilityCheckerProvider, notificationStoreProvider, trackerProvider, configProvider);
  }
}
