package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import c.c.c.f_2;
import i.x;

/**
 * Builds IdentityApi from AppModule using four inputs, including the base URL String and the
 * FormConfig.
 */
public final class ProvideIdentityApiFactory implements b_2<IdentityApi> {
  private final AppModule module;

  private final f.a.a_2<x> retrofit;

  private final f.a.a_2<String> baseUrl;

  private final f.a.a_2<f_2> httpClient;

  private final f.a.a_2<FormConfig> identityConfig;

  public ProvideIdentityApiFactory(AppModule module, f.a.a_2<x> retrofit,
      f.a.a_2<String> baseUrl, f.a.a_2<f_2> httpClient,
      f.a.a_2<FormConfig> identityConfig) {
    this.module = module;
    this.retrofit = retrofit;
    this.baseUrl = baseUrl;
    this.httpClient = httpClient;
    this.identityConfig = identityConfig;
  }

  @Override
  public IdentityApi get() {
    // The base URL is read from its provider on every call, so an API built later picks up the
    // provider's current value.
    IdentityApi api = module.provideIdentityApi(retrofit.get(), baseUrl.get(), httpClient.get(), identityConfig.get());
    d_2.b(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static b_2<IdentityApi> create(AppModule module, f.a.a_2<x> retrofit,
      f.a.a_2<String> baseUrl, f.a.a_2<f_2> httpClient,
      f.a.a_2<FormConfig> identityConfig) {
    return new ProvideIdentityApiFactory(module, retrofit, baseUrl, httpClient, identityConfig);
  }
}
