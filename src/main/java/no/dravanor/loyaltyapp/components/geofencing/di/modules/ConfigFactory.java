/*
 * Dagger factory that exposes the GeofencingConfig that GeofencingModule gets by casting the
 * Application to ConfigProvider.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;

/**
 * Hands out the config the application provides.
 */
public final class ConfigFactory implements Factory<GeofencingConfig> {
  private final GeofencingModule module;

  public ConfigFactory(GeofencingModule module) {
    this.module = module;
  }

  @Override
  public GeofencingConfig get() {
    // Throws ClassCastException if the Application is not a ConfigProvider, and
    // NullPointerException if it returns a null config.
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofencingConfig> create(GeofencingModule module) {
    return new ConfigFactory(module);
  }
}
