/*
 * Dagger factory that yields a ConnectivityChecker built by GeofencingModule on the Application.
 * That is the type DataSourceFactory takes as its first dependency.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Builds the connectivity checker that gates the fence download.
 */
public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final GeofencingModule module;

  public ConnectivityCheckerFactory(GeofencingModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityChecker get() {
    // Every call builds a new ConnectivityChecker, because GeofencingModule keeps no instance of
    // its own.
    return Preconditions.checkNotNull(module.provideConnectivityChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChecker> create(GeofencingModule module) {
    return new ConnectivityCheckerFactory(module);
  }
}
