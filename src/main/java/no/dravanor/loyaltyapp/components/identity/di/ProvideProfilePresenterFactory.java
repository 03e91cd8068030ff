/*
 * Supplies a PersonalDetailsView by handing seven values, each taken from its provider, to
 * AppModule.provideProfilePresenter: an IdentityRepository, an AuthManager, an EventBus, an
 * ErrorParser, a TextTransformer, a RefreshTokenDelegate and a CookieConsentTracker. Each get()
 * fetches them in that order, builds one presenter and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import org.greenrobot.eventbus.EventBus;

public final class ProvideProfilePresenterFactory implements Factory<PersonalDetailsView> {
  private final AppModule module;

  /**
   * Supplies the IdentityRepository passed first.
   */
  private final javax.inject.Provider<IdentityRepository> apiService;

  /**
   * This provider yields an AuthManager, passed second.
   */
  private final javax.inject.Provider<AuthManager> identityConfig;

  private final javax.inject.Provider<EventBus> eventBus;

  /**
   * This provider yields an ErrorParser, passed fourth after the EventBus.
   */
  private final javax.inject.Provider<ErrorParser> storage;

  /**
   * This provider yields a TextTransformer, passed fifth.
   */
  private final javax.inject.Provider<TextTransformer> tokenStore;

  /**
   * This provider yields a RefreshTokenDelegate, passed sixth.
   */
  private final javax.inject.Provider<RefreshTokenDelegate> sessionStore;

  /**
   * This provider yields a CookieConsentTracker, passed last.
   */
  private final javax.inject.Provider<CookieConsentTracker> profileConfig;

  public ProvideProfilePresenterFactory(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<ErrorParser> storage,
      javax.inject.Provider<TextTransformer> tokenStore, javax.inject.Provider<RefreshTokenDelegate> sessionStore,
      javax.inject.Provider<CookieConsentTracker> profileConfig) {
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
    // The arguments follow the constructor's field order; since all seven types differ, swapping
    // two would fail to compile rather than silently mix them up.
    PersonalDetailsView presenter = module.provideProfilePresenter(apiService.get(), identityConfig.get(), eventBus.get(), storage.get(), tokenStore.get(), sessionStore.get(), profileConfig.get());
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<PersonalDetailsView> create(AppModule module,
      javax.inject.Provider<IdentityRepository> apiService, javax.inject.Provider<AuthManager> identityConfig,
      javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<ErrorParser> storage,
      javax.inject.Provider<TextTransformer> tokenStore, javax.inject.Provider<RefreshTokenDelegate> sessionStore,
      javax.inject.Provider<CookieConsentTracker> profileConfig) {
    // Takes the same arguments in the same order as the constructor and only forwards them.
    return new ProvideProfilePresenterFactory(module, apiService, identityConfig, eventBus, storage, tokenStore, sessionStore, profileConfig);
  }
}
