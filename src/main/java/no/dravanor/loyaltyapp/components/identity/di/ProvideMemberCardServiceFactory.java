/*
 * Supplies a ConsentChecker by passing the AuthManager and the IdentityRepository, both taken from
 * providers, to AppModule.provideMemberCardService. Each get() repeats this and rejects a null
 * result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;

public final class ProvideMemberCardServiceFactory implements Factory<ConsentChecker> {
  private final AppModule module;

  /**
   * Supplies the AuthManager passed as the first argument.
   */
  private final javax.inject.Provider<AuthManager> identityStore;

  /**
   * Supplies the IdentityRepository passed as the second argument.
   */
  private final javax.inject.Provider<IdentityRepository> apiService;

  public ProvideMemberCardServiceFactory(AppModule module,
      javax.inject.Provider<AuthManager> identityStore, javax.inject.Provider<IdentityRepository> apiService) {
    this.module = module;
    this.identityStore = identityStore;
    this.apiService = apiService;
  }

  @Override
  public ConsentChecker get() {
    // Both providers are read at call time, the AuthManager first, so the checker gets whatever
    // instances their bindings give at that moment.
    ConsentChecker checker = module.provideMemberCardService(identityStore.get(), apiService.get());
    Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
    return checker;
  }

  public static Factory<ConsentChecker> create(AppModule module,
      javax.inject.Provider<AuthManager> identityStore, javax.inject.Provider<IdentityRepository> apiService) {
    return new ProvideMemberCardServiceFactory(module, identityStore, apiService);
  }
}
