/*
 * Supplies an InterestsPresenter through IdentityModule.bindToEventBus, which receives an
 * InterestsModel, an InterestsApi and an EventBus. Each get() takes the three values from their
 * providers in that order and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import org.greenrobot.eventbus.EventBus;

public final class ProvideRegistrationStateFactory implements Factory<InterestsPresenter> {
  private final IdentityModule module;

  /**
   * Supplies the InterestsModel passed first.
   */
  private final javax.inject.Provider<InterestsModel> interestsModel;

  /**
   * Supplies the InterestsApi passed second.
   */
  private final javax.inject.Provider<InterestsApi> interestsApi;

  /**
   * Supplies the EventBus passed last.
   */
  private final javax.inject.Provider<EventBus> eventBus;

  public ProvideRegistrationStateFactory(IdentityModule module,
      javax.inject.Provider<InterestsModel> interestsModel, javax.inject.Provider<InterestsApi> interestsApi,
      javax.inject.Provider<EventBus> eventBus) {
    this.module = module;
    this.interestsModel = interestsModel;
    this.interestsApi = interestsApi;
    this.eventBus = eventBus;
  }

  @Override
  public InterestsPresenter get() {
    // The model and API are fetched before the bus, so a failure in either stops the call before
    // the EventBus provider is touched.
    InterestsPresenter presenter = module.bindToEventBus(interestsModel.get(), interestsApi.get(), eventBus.get());
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<InterestsPresenter> create(IdentityModule module,
      javax.inject.Provider<InterestsModel> interestsModel, javax.inject.Provider<InterestsApi> interestsApi,
      javax.inject.Provider<EventBus> eventBus) {
    return new ProvideRegistrationStateFactory(module, interestsModel, interestsApi, eventBus);
  }
}
