/*
 * Sets ParkingActivity's two injectable fields, asking each provider for a value on every
 * injectMembers call; create is the static factory that builds the injector from both providers.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import dagger.MembersInjector;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import javax.inject.Provider;

/**
 * Fills ParkingActivity's drawer delegate and plate presenter from their providers.
 */
public final class ParkingActivity_MembersInjector implements MembersInjector<ParkingActivity> {
  private final Provider<DrawerDelegate> drawerDelegateProvider;
  private final Provider<LicensePlatesPresenter> presenterProvider;

  public ParkingActivity_MembersInjector(Provider<DrawerDelegate> drawerDelegateProvider,
      Provider<LicensePlatesPresenter> presenterProvider) {
    this.drawerDelegateProvider = drawerDelegateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkingActivity> create(Provider<DrawerDelegate> drawerDelegateProvider,
      Provider<LicensePlatesPresenter> presenterProvider) {
    return new ParkingActivity_MembersInjector(drawerDelegateProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ParkingActivity instance) {
    // A null activity fails at once with a clear message, not later at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.drawerDelegate = drawerDelegateProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
