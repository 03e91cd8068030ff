/*
 * Dagger factory for the tracker's OkHttpClient. Each get() takes the config and the auth
 * interceptor from their providers, and the module derives a client from the config's own client
 * with the interceptor appended. Every call therefore returns a new client object, and a null
 * result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor2;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final DmpModule module;

  private final Provider<DmpConfig> trackerConfigProvider;

  private final Provider<AuthInterceptor2> apiConfigProvider;

  public HttpClientFactory(DmpModule module, Provider<DmpConfig> trackerConfigProvider,
      Provider<AuthInterceptor2> apiConfigProvider) {
    this.module = module;
    this.trackerConfigProvider = trackerConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideHttpClient(trackerConfigProvider.get(), apiConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DmpModule module,
      Provider<DmpConfig> trackerConfigProvider,
      Provider<AuthInterceptor2> apiConfigProvider) {
    return new HttpClientFactory(module, trackerConfigProvider, apiConfigProvider);
  }
}
