/*
 * Fills the activity's two public injection fields, the drawer delegate and the presenter, from
 * their providers. Each injectMembers call asks both providers again, so the activity gets
 * whatever they return at that moment.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import h.a.a.a.b.a.navigation.DrawerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedRewardActivityMembersInjector implements MembersInjector<PurchasedRewardActivity> {
    /**
     * Supplies navigationDelegate, which onCreate and onOptionsItemSelected require to be
     * non-null.
     */
    private final Provider<DrawerDelegate> navigationDelegateProvider;
    /**
     * Supplies presenter; through PurchasedRewardPresenterFactory each get builds a new instance.
     */
    private final Provider<PurchasedRewardPresenter> presenterProvider;

    public PurchasedRewardActivityMembersInjector(
            Provider<DrawerDelegate> navigationDelegateProvider,
            Provider<PurchasedRewardPresenter> presenterProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PurchasedRewardActivity> create(
            Provider<DrawerDelegate> navigationDelegateProvider,
            Provider<PurchasedRewardPresenter> presenterProvider) {
        return new PurchasedRewardActivityMembersInjector(navigationDelegateProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PurchasedRewardActivity instance) {
        // A null target fails at once with a NullPointerException, and no provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.navigationDelegate = navigationDelegateProvider.get();
            instance.presenter = presenterProvider.get();

        }
    }
}
