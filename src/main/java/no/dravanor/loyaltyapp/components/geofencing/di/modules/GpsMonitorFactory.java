/*
 * Dagger factory that builds a GpsStateMonitor through GeofencingModule.provideGpsMonitor. The
 * module uses the Context from this provider, not its own Application field.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStateMonitor;

/**
 * Builds the GPS state monitor.
 */
public final class GpsMonitorFactory implements Factory<GpsStateMonitor> {
  private final GeofencingModule module;
  private final Provider<Context> contextProvider;

  public GpsMonitorFactory(GeofencingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GpsStateMonitor get() {
    // A new monitor is made on every get(), and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGpsMonitor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpsStateMonitor> create(GeofencingModule module, Provider<Context> contextProvider) {
    return new GpsMonitorFactory(module, contextProvider);
  }
}
