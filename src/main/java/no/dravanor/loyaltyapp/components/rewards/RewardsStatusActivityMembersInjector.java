/*
 * Sets the presenter field of a RewardsStatusActivity from a single provider, throwing
 * NullPointerException for a null activity before the provider is used.
 */
package no.dravanor.loyaltyapp.components.rewards;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardsStatusActivityMembersInjector implements MembersInjector<RewardsStatusActivity> {
  private final Provider<RewardsStatusPresenter> statusPresenterProvider;

  public RewardsStatusActivityMembersInjector(
      Provider<RewardsStatusPresenter> statusPresenterProvider) {
    this.statusPresenterProvider = statusPresenterProvider;
  }

  public static MembersInjector<RewardsStatusActivity> create(
      Provider<RewardsStatusPresenter> statusPresenterProvider) {
    return new RewardsStatusActivityMembersInjector(statusPresenterProvider);
  }

  @Override
  public void injectMembers(RewardsStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider get per injection; whether repeated injections share a presenter depends on how
    // that provider is bound.
    instance.presenter = statusPresenterProvider.get();
  }

}
