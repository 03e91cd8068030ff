package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import org.greenrobot.eventbus.c_2;

/**
 * Builds an InterestsPresenter from IdentityModule using the interests model, the interests API
 * and the event bus.
 */
public final class ProvideRegistrationStateFactory implements b_2<InterestsPresenter> {
  private final IdentityModule module;

  private final f.a.a_2<InterestsModel> interestsModel;

  private final f.a.a_2<InterestsApi> interestsApi;

  private final f.a.a_2<c_2> eventBus;

  public ProvideRegistrationStateFactory(IdentityModule module,
      f.a.a_2<InterestsModel> interestsModel, f.a.a_2<InterestsApi> interestsApi,
      f.a.a_2<c_2> eventBus) {
    this.module = module;
    this.interestsModel = interestsModel;
    this.interestsApi = interestsApi;
    this.eventBus = eventBus;
  }

  @Override
  public InterestsPresenter get() {
    // Each get() resolves all three providers and asks the module for a new presenter, so no
    // instance is shared through this factory.
    InterestsPresenter presenter = module.provideEventBinder(interestsModel.get(), interestsApi.get(), eventBus.get());
    d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static b_2<InterestsPresenter> create(IdentityModule module,
      f.a.a_2<InterestsModel> interestsModel, f.a.a_2<InterestsApi> interestsApi,
      f.a.a_2<c_2> eventBus) {
    return new ProvideRegistrationStateFactory(module, interestsModel, interestsApi, eventBus);
  }
}
