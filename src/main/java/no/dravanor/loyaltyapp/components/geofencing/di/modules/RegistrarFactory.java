/*
 * Turns GeofencingModule.provideRegistrar into a Factory. Each get() reads the context and the
 * tracker from their providers and passes them to the module, so every call may build a new
 * registrar unless the providers or a wrapper cache it.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.GeofenceTracker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRegistrar;

/**
 * Builds the registrar that talks to the geofencing client.
 */
public final class RegistrarFactory implements Factory<GeofencingRegistrar> {
  /**
   * Called on every get(); this class holds no registrar of its own.
   */
  private final GeofencingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GeofenceTracker> trackerProvider;

  public RegistrarFactory(GeofencingModule module, Provider<Context> contextProvider, Provider<GeofenceTracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The context is read before the tracker. If the module returns null, a NullPointerException is
   * thrown in place of a null result.
   */
  @Override
  public GeofencingRegistrar get() {
    return Preconditions.checkNotNull(module.provideRegistrar(contextProvider.get(), trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without calling them; equivalent to the constructor.
   */
  public static Factory<GeofencingRegistrar> create(GeofencingModule module, Provider<Context> contextProvider, Provider<GeofenceTracker> trackerProvider) {
    return new RegistrarFactory(module, contextProvider, trackerProvider);
  }
}
