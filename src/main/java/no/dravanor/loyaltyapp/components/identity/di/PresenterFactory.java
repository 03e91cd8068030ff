/*
 * Produces the ProfileUpdateInterestsPresenter by calling IdentityModule2.createSettingsPresenter
 * with an InterestsModel, an InterestsApi and an EventBus taken from their providers. Nothing is
 * resolved until get(), and every get() repeats both the resolution and the module call. A null
 * result raises NullPointerException instead of being returned.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import org.greenrobot.eventbus.EventBus;

/**
 * The provided type is ProfileUpdateInterestsPresenter even though the module method is named
 * createSettingsPresenter, so trace this binding by type, not by method name.
 */
public final class PresenterFactory implements Factory<ProfileUpdateInterestsPresenter> {
  private final IdentityModule2 module;

  private final Provider<InterestsModel> interestsModelProvider;

  private final Provider<InterestsApi> interestsApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public PresenterFactory(
      IdentityModule2 module,
      Provider<InterestsModel> interestsModelProvider,
      Provider<InterestsApi> interestsApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.interestsModelProvider = interestsModelProvider;
    this.interestsApiProvider = interestsApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static Factory<ProfileUpdateInterestsPresenter> create(
      IdentityModule2 module,
      Provider<InterestsModel> interestsModelProvider,
      Provider<InterestsApi> interestsApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new PresenterFactory(module, interestsModelProvider, interestsApiProvider, eventBusProvider);
  }

  @Override
  public ProfileUpdateInterestsPresenter get() {
    // Arguments are evaluated left to right, model first and event bus last, before the module
    // method runs.
    ProfileUpdateInterestsPresenter result =
        module.createSettingsPresenter(interestsModelProvider.get(), interestsApiProvider.get(), eventBusProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
