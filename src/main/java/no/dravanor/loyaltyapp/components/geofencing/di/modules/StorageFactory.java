/*
 * Turns GeofencingModule.provideStorage into a Factory that builds the fence storage from the
 * geofencing config and an Android context. Several other factories here take a storage provider.
 * Whether they all see the same storage depends on how the provider built from this factory is
 * scoped, because get() itself builds anew each time.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;

/**
 * Builds the fence storage.
 */
public final class StorageFactory implements Factory<GeofenceStorage> {
  private final GeofencingModule module;
  /**
   * The config is passed first, so the module can set up the storage from it.
   */
  private final Provider<GeofencingConfig> configProvider;
  private final Provider<Context> contextProvider;

  public StorageFactory(GeofencingModule module, Provider<GeofencingConfig> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The config is read before the context. If provideStorage returns null, a NullPointerException
   * with the message below is thrown instead of returning null.
   */
  @Override
  public GeofenceStorage get() {
    return Preconditions.checkNotNull(module.provideStorage(configProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers only; no storage exists until get().
   */
  public static Factory<GeofenceStorage> create(GeofencingModule module, Provider<GeofencingConfig> configProvider, Provider<Context> contextProvider) {
    return new StorageFactory(module, configProvider, contextProvider);
  }
}
