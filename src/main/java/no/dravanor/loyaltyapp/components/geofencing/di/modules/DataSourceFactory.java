/*
 * Dagger factory that assembles a GeofencingDataSource from a ConnectivityChecker, the Retrofit
 * GeofencingApi and the GeofencingConfig. Each get() resolves all three providers and hands them
 * to GeofencingModule.provideDataSource, which wraps them in a new data source.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Builds the fence data source.
 */
public final class DataSourceFactory implements Factory<GeofencingDataSource> {
  private final GeofencingModule module;
  /**
   * These are providers rather than instances, so the dependencies are created only when get()
   * runs, not when the factory is built.
   */
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;
  private final Provider<GeofencingApi> apiProvider;
  private final Provider<GeofencingConfig> configProvider;

  public DataSourceFactory(GeofencingModule module, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<GeofencingApi> apiProvider, Provider<GeofencingConfig> configProvider) {
    this.module = module;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GeofencingDataSource get() {
    // The arguments go in the order checker, api, config, which matches provideDataSource's
    // parameters. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDataSource(connectivityCheckerProvider.get(), apiProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the object typed as the Factory interface.
   */
  public static Factory<GeofencingDataSource> create(GeofencingModule module, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<GeofencingApi> apiProvider, Provider<GeofencingConfig> configProvider) {
    return new DataSourceFactory(module, connectivityCheckerProvider, apiProvider, configProvider);
  }
}
