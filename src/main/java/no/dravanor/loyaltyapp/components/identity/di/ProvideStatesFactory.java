package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter;

/**
 * Builds a VerifyMsisdnPresenter from IdentityModule3, combining an MsisdnUpdater with FormConfig.
 */
public final class ProvideStatesFactory implements b_2<VerifyMsisdnPresenter> {
  private final IdentityModule3 module;

  private final f.a.a_2<MsisdnUpdater> profileModel;

  private final f.a.a_2<FormConfig> identityStore;

  public ProvideStatesFactory(IdentityModule3 module,
      f.a.a_2<MsisdnUpdater> profileModel, f.a.a_2<FormConfig> identityStore) {
    this.module = module;
    this.profileModel = profileModel;
    this.identityStore = identityStore;
  }

  @Override
  public VerifyMsisdnPresenter get() {
    // Both providers are resolved freshly on every call, so the presenter gets whatever instances
    // they hand out at that moment.
    VerifyMsisdnPresenter presenter = module.provideStateHolder(profileModel.get(), identityStore.get());
    d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static b_2<VerifyMsisdnPresenter> create(IdentityModule3 module,
      f.a.a_2<MsisdnUpdater> profileModel, f.a.a_2<FormConfig> identityStore) {
    return new ProvideStatesFactory(module, profileModel, identityStore);
  }
}
