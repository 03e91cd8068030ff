/*
 * Turns GeofencingModule.provideRefresher into a Factory. The constructor or create stores the
 * module and five providers without calling them. Each get() then takes one value from every
 * provider and passes them to the module method. Nothing is cached here, so whether callers share
 * one refresher depends on the providers and on whatever wraps this factory.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingScheduler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStateMonitor;

/**
 * Builds the refresher that downloads and registers the fences.
 */
public final class RefresherFactory implements Factory<GeofencingRefresher> {
  /**
   * The module whose provideRefresher builds the object; get() calls it on every request.
   */
  private final GeofencingModule module;
  /**
   * A provider is asked again on each get(), so a scoped provider yields the same storage each
   * time and an unscoped one a new one.
   */
  private final Provider<GeofenceStorage> storageProvider;
  private final Provider<GeofencingDataSource> dataSourceProvider;
  private final Provider<GeofencingScheduler> schedulerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<GpsStateMonitor> gpsMonitorProvider;

  /**
   * Only stores its arguments; no provider runs until get().
   */
  public RefresherFactory(GeofencingModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingDataSource> dataSourceProvider, Provider<GeofencingScheduler> schedulerProvider, Provider<Context> contextProvider, Provider<GpsStateMonitor> gpsMonitorProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.gpsMonitorProvider = gpsMonitorProvider;
  }

  /**
   * Providers are called in argument order: storage, data source, scheduler, context, then GPS
   * monitor. If provideRefresher returns null, checkNotNull throws a NullPointerException carrying
   * the message below, so get() never hands out null.
   */
  @Override
  public GeofencingRefresher get() {
    return Preconditions.checkNotNull(module.provideRefresher(storageProvider.get(), dataSourceProvider.get(), schedulerProvider.get(), contextProvider.get(), gpsMonitorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the object typed as Factory.
   */
  public static Factory<GeofencingRefresher> create(GeofencingModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingDataSource> dataSourceProvider, Provider<GeofencingScheduler> schedulerProvider, Provider<Context> contextProvider, Provider<GpsStateMonitor> gpsMonitorProvider) {
    return new RefresherFactory(module, storageProvider, dataSourceProvider, schedulerProvider, contextProvider, gpsMonitorProvider);
  }
}
