/*
 * Dagger factory for PropertiesStore. Each get call asks both providers and builds a new store.
 * Two stores built this way can share the same preferences yet hold separate in-memory maps.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertiesStoreFactory implements Factory<PropertiesStore> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public PropertiesStoreFactory(Provider<SharedPreferences> prefsProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public PropertiesStore get() {
    return new PropertiesStore(prefsProvider.get(), jsonConverterProvider.get());
  }

  /**
   * Static entry point that takes the same two providers as the constructor and returns a new
   * factory.
   */
  public static Factory<PropertiesStore> create(Provider<SharedPreferences> prefsProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new PropertiesStoreFactory(prefsProvider, jsonConverterProvider);
  }
}
