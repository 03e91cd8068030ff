/*
 * Supplies a VerifyMsisdnPresenter by passing a repository, an auth manager, a FormConfig, a
 * PhoneNumberUpdater and a ProfileSubmitView to provideVerifyMsisdnState of IdentityModule3. The
 * factory holds only the module and the five providers. Each get() therefore resolves every
 * provider and calls the module again. Whether the presenter or its collaborators are new objects
 * each time depends on the module method and the providers.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.PhoneNumberUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

public final class VerifyMsisdnFactory implements Factory<VerifyMsisdnPresenter> {
  private final IdentityModule3 module;
  private final Provider<IdentityRepository> api;
  private final Provider<AuthManager> authManager;
  private final Provider<FormConfig> config;
  private final Provider<PhoneNumberUpdater> phoneNumberUpdater;
  private final Provider<ProfileSubmitView> profileSubmitView;

  public VerifyMsisdnFactory(IdentityModule3 module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<FormConfig> config, Provider<PhoneNumberUpdater> phoneNumberUpdater, Provider<ProfileSubmitView> profileSubmitView) {
    this.module = module;
    this.api = api;
    this.authManager = authManager;
    this.config = config;
    this.phoneNumberUpdater = phoneNumberUpdater;
    this.profileSubmitView = profileSubmitView;
  }

  public static Factory<VerifyMsisdnPresenter> create(IdentityModule3 module, Provider<IdentityRepository> api, Provider<AuthManager> authManager, Provider<FormConfig> config, Provider<PhoneNumberUpdater> phoneNumberUpdater, Provider<ProfileSubmitView> profileSubmitView) {
    return new VerifyMsisdnFactory(module, api, authManager, config, phoneNumberUpdater, profileSubmitView);
  }

  @Override
  public VerifyMsisdnPresenter get() {
    // Providers are resolved left to right in parameter order. If resolving one fails, for example
    // the phone number updater, the call stops before the later providers are touched and before
    // the module runs.
    VerifyMsisdnPresenter verifyMsisdnPresenter = module.provideVerifyMsisdnState(api.get(), authManager.get(), config.get(), phoneNumberUpdater.get(), profileSubmitView.get());
    Preconditions.checkNotNull(verifyMsisdnPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return verifyMsisdnPresenter;
  }

}
