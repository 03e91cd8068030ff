/*
 * Dagger Factory that builds a ProfileForm, the tracker, from a Context, an EventStore, a
 * PropertiesStore, a UidStore and DeviceProperties.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.UidStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.DeviceProperties;

/**
 * Builds the tracker from the context and the shared stores.
 */
public final class DmpTrackerFactory implements Factory<ProfileForm> {
  private final Provider<Context> contextProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<PropertiesStore> propertiesStoreProvider;
  private final Provider<UidStore> uidStoreProvider;
  private final Provider<DeviceProperties> devicePropertiesProvider;

  public DmpTrackerFactory(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<PropertiesStore> propertiesStoreProvider,
      Provider<UidStore> uidStoreProvider,
      Provider<DeviceProperties> devicePropertiesProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.propertiesStoreProvider = propertiesStoreProvider;
    this.uidStoreProvider = uidStoreProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
  }

  @Override
  public ProfileForm get() {
    // Every get() creates a new ProfileForm, with the five providers resolved in constructor
    // order. Whether the stores are shared between trackers depends on those providers, not on
    // this factory. Neither the arguments nor the result are checked for null.
    return new ProfileForm(contextProvider.get(), eventStoreProvider.get(),
        propertiesStoreProvider.get(), uidStoreProvider.get(), devicePropertiesProvider.get());
  }

  public static Factory<ProfileForm> create(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<PropertiesStore> propertiesStoreProvider,
      Provider<UidStore> uidStoreProvider,
      Provider<DeviceProperties> devicePropertiesProvider) {
    // Equivalent to calling the constructor, but returns the result typed as a Factory.
    return new DmpTrackerFactory(contextProvider, eventStoreProvider, propertiesStoreProvider,
        uidStoreProvider, devicePropertiesProvider);
  }
}
