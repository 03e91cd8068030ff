/*
 * Builds a RewardsStatusPresenter on demand from seven providers, one per constructor argument.
 * The providers are stored at construction, either directly or through create, and each get call
 * asks every provider once, in field order, then hands the results to a new presenter. Nothing is
 * cached, so two get calls yield two presenters.
 */
package no.dravanor.loyaltyapp.components.rewards;

import app.tracker.events.ShopScreenTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;

public final class RewardsStatusPresenter_Factory implements Factory<RewardsStatusPresenter> {
  /**
   * Go by type when wiring: identityManagerProvider gives PostLogoutOperation, formatterProvider
   * MaximumPointsPrefs, refresherProvider RewardsViewState, errorMapperProvider OnboardingPrefs
   * and schedulerProvider ShopScreenTracker.
   */
  private final Provider<GetStatusInteractor> statusInteractorProvider;

  private final Provider<PostLogoutOperation> identityManagerProvider;

  private final Provider<MaximumPointsPrefs> formatterProvider;

  private final Provider<LeaveProgramInteractor> leaveProgramInteractorProvider;

  private final Provider<RewardsViewState> refresherProvider;

  private final Provider<OnboardingPrefs> errorMapperProvider;

  private final Provider<ShopScreenTracker> schedulerProvider;

  public RewardsStatusPresenter_Factory(
      Provider<GetStatusInteractor> statusInteractorProvider,
      Provider<PostLogoutOperation> identityManagerProvider,
      Provider<MaximumPointsPrefs> formatterProvider,
      Provider<LeaveProgramInteractor> leaveProgramInteractorProvider,
      Provider<RewardsViewState> refresherProvider,
      Provider<OnboardingPrefs> errorMapperProvider,
      Provider<ShopScreenTracker> schedulerProvider) {
    this.statusInteractorProvider = statusInteractorProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.formatterProvider = formatterProvider;
    this.leaveProgramInteractorProvider = leaveProgramInteractorProvider;
    this.refresherProvider = refresherProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RewardsStatusPresenter get() {
    // Argument order here has to follow the presenter's constructor parameter order; arguments are
    // evaluated left to right, so if one provider throws, the later providers are not called and
    // no presenter is built.
    return new RewardsStatusPresenter(
        statusInteractorProvider.get(),
        identityManagerProvider.get(),
        formatterProvider.get(),
        leaveProgramInteractorProvider.get(),
        refresherProvider.get(),
        errorMapperProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as Factory so
   * callers depend only on that interface.
   */
  public static Factory<RewardsStatusPresenter> create(
      Provider<GetStatusInteractor> statusInteractorProvider,
      Provider<PostLogoutOperation> identityManagerProvider,
      Provider<MaximumPointsPrefs> formatterProvider,
      Provider<LeaveProgramInteractor> leaveProgramInteractorProvider,
      Provider<RewardsViewState> refresherProvider,
      Provider<OnboardingPrefs> errorMapperProvider,
      Provider<ShopScreenTracker> schedulerProvider) {
    return new RewardsStatusPresenter_Factory(
        statusInteractorProvider,
        identityManagerProvider,
        formatterProvider,
        leaveProgramInteractorProvider,
        refresherProvider,
        errorMapperProvider,
        schedulerProvider);
  }
}
