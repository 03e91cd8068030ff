/*
 * Dagger factory that asks GeofencingModule for a GeofenceCreator. The creator needs no
 * dependencies, so this factory takes no providers.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;

/**
 * Builds the geofence creator.
 */
public final class CreatorFactory implements Factory<GeofenceCreator> {
  private final GeofencingModule module;

  public CreatorFactory(GeofencingModule module) {
    this.module = module;
  }

  @Override
  public GeofenceCreator get() {
    // provideCreator constructs a new GeofenceCreator, so each get() returns a separate instance.
    return Preconditions.checkNotNull(module.provideCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofenceCreator> create(GeofencingModule module) {
    return new CreatorFactory(module);
  }
}
