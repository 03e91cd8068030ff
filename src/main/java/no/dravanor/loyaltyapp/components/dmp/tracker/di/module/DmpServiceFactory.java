/*
 * Dagger factory for the Retrofit DmpService. Each get() pulls the config, the HTTP client and the
 * Gson instance from their providers in argument order and has the module assemble the service.
 * Nothing is cached here, so every get() builds a new Retrofit instance and service.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;

import okhttp3.OkHttpClient;

public final class DmpServiceFactory implements Factory<DmpService> {
  private final DmpModule module;

  private final Provider<DmpConfig> trackerConfigProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public DmpServiceFactory(DmpModule module,
      Provider<DmpConfig> trackerConfigProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.trackerConfigProvider = trackerConfigProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DmpService get() {
    // A null service from the module throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideDmpService(trackerConfigProvider.get(), httpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmpService> create(DmpModule module,
      Provider<DmpConfig> trackerConfigProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new DmpServiceFactory(module, trackerConfigProvider, httpClientProvider, gsonProvider);
  }
}
