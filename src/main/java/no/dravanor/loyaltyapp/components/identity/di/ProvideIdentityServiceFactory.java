package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Builds the IdentityRepository from AppModule using the connectivity checker, IdentityApi and
 * FormConfig.
 */
public final class ProvideIdentityServiceFactory implements b_2<IdentityRepository> {
  private final AppModule module;

  private final f.a.a_2<ConnectivityChecker> networkClient;

  private final f.a.a_2<IdentityApi> identityApi;

  private final f.a.a_2<FormConfig> identityConfig;

  public ProvideIdentityServiceFactory(AppModule module,
      f.a.a_2<ConnectivityChecker> networkClient, f.a.a_2<IdentityApi> identityApi,
      f.a.a_2<FormConfig> identityConfig) {
    this.module = module;
    this.networkClient = networkClient;
    this.identityApi = identityApi;
    this.identityConfig = identityConfig;
  }

  @Override
  public IdentityRepository get() {
    // The IdentityApi provider is resolved here, so the whole API construction chain can run again
    // each time this factory is called.
    IdentityRepository repository = module.provideIdentityService(networkClient.get(), identityApi.get(), identityConfig.get());
    d_2.b(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  public static b_2<IdentityRepository> create(AppModule module,
      f.a.a_2<ConnectivityChecker> networkClient, f.a.a_2<IdentityApi> identityApi,
      f.a.a_2<FormConfig> identityConfig) {
    return new ProvideIdentityServiceFactory(module, networkClient, identityApi, identityConfig);
  }
}
