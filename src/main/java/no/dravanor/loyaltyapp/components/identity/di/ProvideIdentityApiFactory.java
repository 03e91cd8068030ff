/*
 * Supplies an IdentityApi by passing an OkHttpClient, a base URL string, a Gson and a FormConfig,
 * each taken from its provider, to AppModule.provideIdentityApi. Nothing is kept between calls, so
 * every get() returns whatever the module method yields for that call, and a null result is
 * rejected.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

public final class ProvideIdentityApiFactory implements Factory<IdentityApi> {
  private final AppModule module;

  /**
   * Holds the OkHttpClient provider; its value becomes the first argument to provideIdentityApi.
   */
  private final javax.inject.Provider<OkHttpClient> retrofit;

  /**
   * Supplies the base URL string passed second.
   */
  private final javax.inject.Provider<String> baseUrl;

  /**
   * Holds the Gson provider; its value is passed third.
   */
  private final javax.inject.Provider<Gson> httpClient;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideIdentityApiFactory(AppModule module, javax.inject.Provider<OkHttpClient> retrofit,
      javax.inject.Provider<String> baseUrl, javax.inject.Provider<Gson> httpClient,
      javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.retrofit = retrofit;
    this.baseUrl = baseUrl;
    this.httpClient = httpClient;
    this.identityConfig = identityConfig;
  }

  @Override
  public IdentityApi get() {
    // Java evaluates arguments left to right, so the providers are called in the order client,
    // URL, Gson, config, and an exception in one stops the later ones.
    IdentityApi api = module.provideIdentityApi(retrofit.get(), baseUrl.get(), httpClient.get(), identityConfig.get());
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static Factory<IdentityApi> create(AppModule module, javax.inject.Provider<OkHttpClient> retrofit,
      javax.inject.Provider<String> baseUrl, javax.inject.Provider<Gson> httpClient,
      javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideIdentityApiFactory(module, retrofit, baseUrl, httpClient, identityConfig);
  }
}
