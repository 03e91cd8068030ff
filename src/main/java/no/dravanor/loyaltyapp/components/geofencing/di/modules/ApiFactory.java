/*
 * Dagger factory for the GeofencingApi: each get() takes the current config and HTTP client from
 * their providers and asks GeofencingModule.provideApi to build a Retrofit client from them.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import okhttp3.OkHttpClient;

/**
 * Builds the Retrofit fence API at the config's base URL.
 */
public final class ApiFactory implements Factory<GeofencingApi> {
  private final GeofencingModule module;
  private final Provider<GeofencingConfig> configProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public ApiFactory(GeofencingModule module, Provider<GeofencingConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public GeofencingApi get() {
    // Both providers are resolved on every get(), and provideApi builds a new Retrofit each time,
    // so each call returns a separate GeofencingApi. A null from provideApi becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideApi(configProvider.get(), httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofencingApi> create(GeofencingModule module, Provider<GeofencingConfig> configProvider, Provider<OkHttpClient> httpClientProvider) {
    return new ApiFactory(module, configProvider, httpClientProvider);
  }
}
