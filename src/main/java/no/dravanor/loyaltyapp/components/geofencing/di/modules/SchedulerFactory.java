/*
 * Turns GeofencingModule.provideScheduler into a Factory. A scheduler depends on the storage, the
 * registrar and the fence creator, and the registrar provider may itself be a RegistrarFactory. So
 * one get() here can trigger a chain of module calls, one for each dependency that is not cached.
 * Nothing is kept between calls.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRegistrar;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingScheduler;

/**
 * Builds the scheduler that replaces the registered fences.
 */
public final class SchedulerFactory implements Factory<GeofencingScheduler> {
  private final GeofencingModule module;
  private final Provider<GeofenceStorage> storageProvider;
  /**
   * Each get() asks this provider again, so an unscoped registrar provider means a new registrar,
   * and a new geofencing client link, for every scheduler.
   */
  private final Provider<GeofencingRegistrar> registrarProvider;
  private final Provider<GeofenceCreator> creatorProvider;

  public SchedulerFactory(GeofencingModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRegistrar> registrarProvider, Provider<GeofenceCreator> creatorProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registrarProvider = registrarProvider;
    this.creatorProvider = creatorProvider;
  }

  /**
   * Dependencies are fetched in the order storage, registrar, creator. If provideScheduler returns
   * null, a NullPointerException with the message below is thrown.
   */
  @Override
  public GeofencingScheduler get() {
    return Preconditions.checkNotNull(module.provideScheduler(storageProvider.get(), registrarProvider.get(), creatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it only records the providers.
   */
  public static Factory<GeofencingScheduler> create(GeofencingModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRegistrar> registrarProvider, Provider<GeofenceCreator> creatorProvider) {
    return new SchedulerFactory(module, storageProvider, registrarProvider, creatorProvider);
  }
}
