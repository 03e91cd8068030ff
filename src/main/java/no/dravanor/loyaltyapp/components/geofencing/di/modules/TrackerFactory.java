/*
 * Turns GeofencingModule.provideTracker into a Factory. The module gets the tracker from the
 * config object, so the config provider decides which tracker the geofencing parts report to.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.GeofenceTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * Hands out the tracker from the config.
 */
public final class TrackerFactory implements Factory<GeofenceTracker> {
  private final GeofencingModule module;
  private final Provider<GeofencingConfig> configProvider;

  public TrackerFactory(GeofencingModule module, Provider<GeofencingConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * Each call reads the config anew and asks the module again. A null tracker raises a
   * NullPointerException instead of being returned.
   */
  @Override
  public GeofenceTracker get() {
    return Preconditions.checkNotNull(module.provideTracker(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<GeofenceTracker> create(GeofencingModule module, Provider<GeofencingConfig> configProvider) {
    return new TrackerFactory(module, configProvider);
  }
}
