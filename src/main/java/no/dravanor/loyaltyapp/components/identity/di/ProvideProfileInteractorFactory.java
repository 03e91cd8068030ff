package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.token.RefreshTokenDelegate;
import org.greenrobot.eventbus.c_2;

/**
 * Builds a CustomFieldsView from AppModule using the repository, AuthManager, the event bus and
 * RefreshTokenDelegate.
 */
public final class ProvideProfileInteractorFactory implements b_2<CustomFieldsView> {
  private final AppModule module;

  private final f.a.a_2<IdentityRepository> apiService;

  private final f.a.a_2<AuthManager> identityConfig;

  private final f.a.a_2<c_2> eventBus;

  private final f.a.a_2<RefreshTokenDelegate> sessionStore;

  public ProvideProfileInteractorFactory(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<c_2> eventBus, f.a.a_2<RefreshTokenDelegate> sessionStore) {
    this.module = module;
    this.apiService = apiService;
    this.identityConfig = identityConfig;
    this.eventBus = eventBus;
    this.sessionStore = sessionStore;
  }

  @Override
  public CustomFieldsView get() {
    // The four providers are resolved in the order of provideProfileInteractor's parameters.
    // Reordering either side without the other passes the wrong dependency, which the compiler
    // would reject only where the types differ.
    CustomFieldsView interactor = module.provideProfileInteractor(apiService.get(), identityConfig.get(), eventBus.get(), sessionStore.get());
    d_2.b(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  public static b_2<CustomFieldsView> create(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<c_2> eventBus, f.a.a_2<RefreshTokenDelegate> sessionStore) {
    return new ProvideProfileInteractorFactory(module, apiService, identityConfig, eventBus, sessionStore);
  }
}
