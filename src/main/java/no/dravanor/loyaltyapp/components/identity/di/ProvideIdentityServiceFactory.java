/*
 * Supplies the IdentityRepository by combining a ConnectivityChecker, the IdentityApi and the
 * FormConfig through AppModule.provideIdentityService. Each get() resolves the three providers in
 * argument order, calls the module method and rejects a null result; no instance is kept between
 * calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class ProvideIdentityServiceFactory implements Factory<IdentityRepository> {
  private final AppModule module;

  /**
   * Supplies the ConnectivityChecker handed first to the module method.
   */
  private final javax.inject.Provider<ConnectivityChecker> networkClient;

  /**
   * Asked for an IdentityApi on every get() of this factory, so any construction work behind that
   * binding runs each time.
   */
  private final javax.inject.Provider<IdentityApi> identityApi;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideIdentityServiceFactory(AppModule module,
      javax.inject.Provider<ConnectivityChecker> networkClient, javax.inject.Provider<IdentityApi> identityApi,
      javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.networkClient = networkClient;
    this.identityApi = identityApi;
    this.identityConfig = identityConfig;
  }

  @Override
  public IdentityRepository get() {
    // The checker, API and config are fetched in that order before the module method runs, so a
    // failure in any provider stops construction before provideIdentityService is reached.
    IdentityRepository repository = module.provideIdentityService(networkClient.get(), identityApi.get(), identityConfig.get());
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  public static Factory<IdentityRepository> create(AppModule module,
      javax.inject.Provider<ConnectivityChecker> networkClient, javax.inject.Provider<IdentityApi> identityApi,
      javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideIdentityServiceFactory(module, networkClient, identityApi, identityConfig);
  }
}
