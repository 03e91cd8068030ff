/*
 * Supplies an MsisdnUpdater through provideProfileService of IdentityModule3, passing a
 * repository, an auth manager and a FormConfig resolved from providers on every get(). Nothing is
 * cached in the factory, so repeated calls reach the module each time.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;

public final class ProfileStateFactory implements Factory<MsisdnUpdater> {
  private final IdentityModule3 module;
  private final Provider<IdentityRepository> api;
  private final Provider<AuthManager> authManager;
  private final Provider<FormConfig> config;

  public ProfileStateFactory(IdentityModule3 module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<FormConfig> config) {
    this.module = module;
    this.api = api;
    this.authManager = authManager;
    this.config = config;
  }

  public static Factory<MsisdnUpdater> create(IdentityModule3 module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<FormConfig> config) {
    return new ProfileStateFactory(module, api, authManager, config);
  }

  @Override
  public MsisdnUpdater get() {
    // Arguments are resolved left to right as repository, auth manager, then config. If the module
    // returns null, the check throws a NullPointerException with the @Provides message instead of
    // handing null on.
    MsisdnUpdater profileState = module.provideProfileService(api.get(), authManager.get(), config.get());
    Preconditions.checkNotNull(profileState, "Cannot return null from a non-@Nullable @Provides method");
    return profileState;
  }

}
