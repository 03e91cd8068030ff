/*
 * Supplies a ProfileSubmitView by passing an IdentityRepository, an AuthManager, a FormConfig and
 * an ErrorParser to AppModule.provideProfileMediator. Each get() fetches the four values from
 * their providers in that order and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;

public final class ProvideProfileMediatorFactory implements Factory<ProfileSubmitView> {
  private final AppModule module;

  /**
   * Supplies the IdentityRepository passed first.
   */
  private final javax.inject.Provider<IdentityRepository> apiService;

  /**
   * Despite its name, this provider yields an AuthManager, passed second.
   */
  private final javax.inject.Provider<AuthManager> identityConfig;

  /**
   * Supplies the FormConfig passed third.
   */
  private final javax.inject.Provider<FormConfig> identityConfig2;

  /**
   * Despite its name, this provider yields an ErrorParser, not an event bus; it is passed last.
   */
  private final javax.inject.Provider<ErrorParser> eventBus;

  public ProvideProfileMediatorFactory(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<FormConfig> identityConfig2, javax.inject.Provider<ErrorParser> eventBus) {
    this.module = module;
    this.apiService = apiService;
    this.identityConfig = identityConfig;
    this.identityConfig2 = identityConfig2;
    this.eventBus = eventBus;
  }

  @Override
  public ProfileSubmitView get() {
    // All four providers are queried on every call, so each mediator gets the instances their
    // bindings give at that moment.
    ProfileSubmitView mediator = module.provideProfileMediator(apiService.get(), identityConfig.get(), identityConfig2.get(), eventBus.get());
    Preconditions.checkNotNull(mediator, "Cannot return null from a non-@Nullable @Provides method");
    return mediator;
  }

  public static Factory<ProfileSubmitView> create(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<FormConfig> identityConfig2, javax.inject.Provider<ErrorParser> eventBus) {
    return new ProvideProfileMediatorFactory(module, apiService, identityConfig, identityConfig2, eventBus);
  }
}
