/*
 * Builds the Retrofit PusherApi for the graph: each get() resolves the HTTP client, String, Gson
 * and auth interceptor providers and hands them to the module, which returns a new API instance on
 * every call.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.api.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;

public final class PusherApiFactory implements Factory<PusherApi> {
  private final PusherModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthInterceptor2> interceptorProvider;

  public PusherApiFactory(PusherModule module, Provider<OkHttpClient> httpClientProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<AuthInterceptor2> interceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public PusherApi get() {
    // All four providers are resolved before the module method runs; the String from
    // baseUrlProvider fills the module's basePath parameter, which the module hands to
    // SignatureInterceptor rather than to Retrofit.
    PusherApi provided = module.providePusherApi(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get(), interceptorProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PusherApi> create(PusherModule module, Provider<OkHttpClient> httpClientProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<AuthInterceptor2> interceptorProvider) {
    return new PusherApiFactory(module, httpClientProvider, baseUrlProvider, gsonProvider, interceptorProvider);
  }
}
