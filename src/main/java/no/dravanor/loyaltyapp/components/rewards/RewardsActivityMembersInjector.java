/*
 * Fills the two injected fields of a RewardsActivity from providers given at construction;
 * injectMembers has to run on a non-null activity before that activity reads navigationDelegate or
 * presenter.
 */
package no.dravanor.loyaltyapp.components.rewards;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsNavigator;

public final class RewardsActivityMembersInjector implements MembersInjector<RewardsActivity> {
  private final Provider<DrawerDelegate> trackerProvider;

  private final Provider<RewardsNavigator> navigatorProvider;

  public RewardsActivityMembersInjector(
      Provider<DrawerDelegate> trackerProvider,
      Provider<RewardsNavigator> navigatorProvider) {
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RewardsActivity> create(
      Provider<DrawerDelegate> trackerProvider,
      Provider<RewardsNavigator> navigatorProvider) {
    return new RewardsActivityMembersInjector(trackerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RewardsActivity instance) {
    // A null activity fails fast here, before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Goes by type: trackerProvider supplies the DrawerDelegate stored in navigationDelegate, and
    // navigatorProvider supplies the RewardsNavigator stored in presenter.
    instance.navigationDelegate = trackerProvider.get();
    instance.presenter = navigatorProvider.get();
  }

}
