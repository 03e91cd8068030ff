/*
 * Supplies an InterestsApi by resolving five dependencies from their providers and passing them to
 * the interestsApi method of AppModule. The factory holds only the module and the providers. Each
 * get() therefore resolves every provider and calls the module method again. Whether that yields a
 * fresh object depends on the module method and the providers.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import org.greenrobot.eventbus.EventBus;

public final class BinderFactory implements Factory<InterestsApi> {
  private final AppModule module;
  private final Provider<IdentityRepository> api;
  private final Provider<AuthManager> authManager;
  private final Provider<EventBus> eventBus;
  private final Provider<InterestsModel> interestsModel;
  private final Provider<RefreshTokenDelegate> refreshTokenDelegate;

  public BinderFactory(AppModule module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<EventBus> eventBus, Provider<InterestsModel> interestsModel, Provider<RefreshTokenDelegate> refreshTokenDelegate) {
    this.module = module;
    this.api = api;
    this.authManager = authManager;
    this.eventBus = eventBus;
    this.interestsModel = interestsModel;
    this.refreshTokenDelegate = refreshTokenDelegate;
  }

  public static Factory<InterestsApi> create(AppModule module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<EventBus> eventBus, Provider<InterestsModel> interestsModel, Provider<RefreshTokenDelegate> refreshTokenDelegate) {
    return new BinderFactory(module, api, authManager, eventBus, interestsModel, refreshTokenDelegate);
  }

  @Override
  public InterestsApi get() {
    // Providers are resolved left to right in argument order: repository, auth manager, event bus,
    // interests model, then refresh token delegate.
    InterestsApi interestsApi = module.interestsApi(api.get(), authManager.get(), eventBus.get(), interestsModel.get(), refreshTokenDelegate.get());
    // If the module method returns null, this throws a NullPointerException with the message, so
    // callers never receive a null InterestsApi.
    Preconditions.checkNotNull(interestsApi, "Cannot return null from a non-@Nullable @Provides method");
    return interestsApi;
  }

}
