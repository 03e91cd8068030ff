/*
 * Supplies a VerifyMsisdnPresenter by passing an MsisdnUpdater and a FormConfig to
 * IdentityModule3.provideStateHolder. Each get() fetches both from their providers, the updater
 * first, and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter;

public final class ProvideStatesFactory implements Factory<VerifyMsisdnPresenter> {
  private final IdentityModule3 module;

  /**
   * Supplies the MsisdnUpdater passed first.
   */
  private final javax.inject.Provider<MsisdnUpdater> profileModel;

  /**
   * Despite the field name, this provider yields a FormConfig, passed second.
   */
  private final javax.inject.Provider<FormConfig> identityStore;

  public ProvideStatesFactory(IdentityModule3 module,
      javax.inject.Provider<MsisdnUpdater> profileModel, javax.inject.Provider<FormConfig> identityStore) {
    this.module = module;
    this.profileModel = profileModel;
    this.identityStore = identityStore;
  }

  @Override
  public VerifyMsisdnPresenter get() {
    // Nothing is stored between calls, so each get() builds a new presenter unless the module
    // method returns a shared one.
    VerifyMsisdnPresenter presenter = module.provideStateHolder(profileModel.get(), identityStore.get());
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<VerifyMsisdnPresenter> create(IdentityModule3 module,
      javax.inject.Provider<MsisdnUpdater> profileModel, javax.inject.Provider<FormConfig> identityStore) {
    return new ProvideStatesFactory(module, profileModel, identityStore);
  }
}
