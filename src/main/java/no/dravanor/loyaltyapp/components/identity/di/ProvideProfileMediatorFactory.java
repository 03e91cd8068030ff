package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;

/**
 * Builds a ProfileSubmitView from AppModule. It takes both AuthManager and FormConfig, and the
 * field named eventBus holds an ErrorParser provider.
 */
public final class ProvideProfileMediatorFactory implements b_2<ProfileSubmitView> {
  private final AppModule module;

  private final f.a.a_2<IdentityRepository> apiService;

  private final f.a.a_2<AuthManager> identityConfig;

  private final f.a.a_2<FormConfig> identityConfig2;

  private final f.a.a_2<ErrorParser> eventBus;

  public ProvideProfileMediatorFactory(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<FormConfig> identityConfig2, f.a.a_2<ErrorParser> eventBus) {
    this.module = module;
    this.apiService = apiService;
    this.identityConfig = identityConfig;
    this.identityConfig2 = identityConfig2;
    this.eventBus = eventBus;
  }

  @Override
  public ProfileSubmitView get() {
    // The arguments follow provideProfileMediator's parameter order: repository, AuthManager,
    // FormConfig, ErrorParser.
    ProfileSubmitView mediator = module.provideProfileMediator(apiService.get(), identityConfig.get(), identityConfig2.get(), eventBus.get());
    d_2.b(mediator, "Cannot return null from a non-@Nullable @Provides method");
    return mediator;
  }

  public static b_2<ProfileSubmitView> create(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<FormConfig> identityConfig2, f.a.a_2<ErrorParser> eventBus) {
    return new ProvideProfileMediatorFactory(module, apiService, identityConfig, identityConfig2, eventBus);
  }
}
