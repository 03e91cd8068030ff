package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;

/**
 * Supplies a ConsentChecker from AppModule built on AuthManager and IdentityRepository.
 */
public final class ProvideMemberCardServiceFactory implements b_2<ConsentChecker> {
  private final AppModule module;

  private final f.a.a_2<AuthManager> identityStore;

  private final f.a.a_2<IdentityRepository> apiService;

  public ProvideMemberCardServiceFactory(AppModule module,
      f.a.a_2<AuthManager> identityStore, f.a.a_2<IdentityRepository> apiService) {
    this.module = module;
    this.identityStore = identityStore;
    this.apiService = apiService;
  }

  @Override
  public ConsentChecker get() {
    // The AuthManager is passed first, then the repository, matching provideMemberCardService's
    // parameter order.
    ConsentChecker checker = module.provideMemberCardService(identityStore.get(), apiService.get());
    d_2.b(checker, "Cannot return null from a non-@Nullable @Provides method");
    return checker;
  }

  public static b_2<ConsentChecker> create(AppModule module,
      f.a.a_2<AuthManager> identityStore, f.a.a_2<IdentityRepository> apiService) {
    return new ProvideMemberCardServiceFactory(module, identityStore, apiService);
  }
}
