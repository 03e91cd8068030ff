package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.token.RefreshTokenDelegate;
import org.greenrobot.eventbus.c_2;

/**
 * Builds a PersonalDetailsView from AppModule using seven provided dependencies. The field names
 * do not follow the types they hold, so match fields by type.
 */
public final class ProvideProfilePresenterFactory implements b_2<PersonalDetailsView> {
  private final AppModule module;

  private final f.a.a_2<IdentityRepository> apiService;

  private final f.a.a_2<AuthManager> identityConfig;

  private final f.a.a_2<c_2> eventBus;

  private final f.a.a_2<ErrorParser> storage;

  private final f.a.a_2<TextTransformer> tokenStore;

  private final f.a.a_2<RefreshTokenDelegate> sessionStore;

  private final f.a.a_2<CookieConsentTracker> profileConfig;

  /**
   * Providers are stored unresolved, so building this factory does not create any of the
   * dependencies.
   */
  public ProvideProfilePresenterFactory(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<c_2> eventBus, f.a.a_2<ErrorParser> storage,
      f.a.a_2<TextTransformer> tokenStore, f.a.a_2<RefreshTokenDelegate> sessionStore,
      f.a.a_2<CookieConsentTracker> profileConfig) {
    this.module = module;
    this.apiService = apiService;
    this.identityConfig = identityConfig;
    this.eventBus = eventBus;
    this.storage = storage;
    this.tokenStore = tokenStore;
    this.sessionStore = sessionStore;
    this.profileConfig = profileConfig;
  }

  @Override
  public PersonalDetailsView get() {
    // All seven providers are resolved on each get(), in this argument order. That order must
    // match provideProfilePresenter's parameter list, or arguments end up in the wrong slots.
    PersonalDetailsView presenter = module.provideProfilePresenter(apiService.get(), identityConfig.get(), eventBus.get(), storage.get(), tokenStore.get(), sessionStore.get(), profileConfig.get());
    d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static b_2<PersonalDetailsView> create(AppModule module,
      f.a.a_2<IdentityRepository> apiService, f.a.a_2<AuthManager> identityConfig,
      f.a.a_2<c_2> eventBus, f.a.a_2<ErrorParser> storage,
      f.a.a_2<TextTransformer> tokenStore, f.a.a_2<RefreshTokenDelegate> sessionStore,
      f.a.a_2<CookieConsentTracker> profileConfig) {
    return new ProvideProfilePresenterFactory(module, apiService, identityConfig, eventBus, storage, tokenStore, sessionStore, profileConfig);
  }
}
