/*
 * Supplies a CustomFieldsView by passing an IdentityRepository, an AuthManager, an EventBus and a
 * RefreshTokenDelegate to AppModule.provideProfileInteractor. Each get() takes all four from their
 * providers in that order and rejects a null result; nothing is cached in this class.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import org.greenrobot.eventbus.EventBus;

public final class ProvideProfileInteractorFactory implements Factory<CustomFieldsView> {
  private final AppModule module;

  /**
   * Supplies the IdentityRepository passed first.
   */
  private final javax.inject.Provider<IdentityRepository> apiService;

  /**
   * Despite the field name, this provider yields an AuthManager, passed second.
   */
  private final javax.inject.Provider<AuthManager> identityConfig;

  /**
   * Supplies the EventBus passed third.
   */
  private final javax.inject.Provider<EventBus> eventBus;

  /**
   * This provider yields a RefreshTokenDelegate, passed last.
   */
  private final javax.inject.Provider<RefreshTokenDelegate> sessionStore;

  public ProvideProfileInteractorFactory(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<RefreshTokenDelegate> sessionStore) {
    this.module = module;
    this.apiService = apiService;
    this.identityConfig = identityConfig;
    this.eventBus = eventBus;
    this.sessionStore = sessionStore;
  }

  @Override
  public CustomFieldsView get() {
    // The argument order must match provideProfileInteractor's parameters; the types differ, so a
    // mismatch would not compile.
    CustomFieldsView interactor = module.provideProfileInteractor(apiService.get(), identityConfig.get(), eventBus.get(), sessionStore.get());
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  public static Factory<CustomFieldsView> create(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<RefreshTokenDelegate> sessionStore) {
    return new ProvideProfileInteractorFactory(module, apiService, identityConfig, eventBus, sessionStore);
  }
}
