/*
 * Dagger factory that supplies the OkHttpClient by resolving the GeofencingConfig and letting
 * GeofencingModule return that config's own client. That is the type ApiFactory takes as its
 * client provider.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import okhttp3.OkHttpClient;

/**
 * Hands out the HTTP client from the config.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final GeofencingModule module;
  private final Provider<GeofencingConfig> configProvider;

  public HttpClientFactory(GeofencingModule module, Provider<GeofencingConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // Throws NullPointerException if the config returns no client, so a missing client fails here
    // rather than later inside Retrofit.
    return Preconditions.checkNotNull(module.provideHttpClient(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(GeofencingModule module, Provider<GeofencingConfig> configProvider) {
    return new HttpClientFactory(module, configProvider);
  }
}
