/*
 * Assigns the activity's three injectable fields from the providers it was constructed with;
 * create is only a factory around the constructor. Providers are queried in the order navigation
 * delegate, config, presenter, so whether the activity shares instances with other objects depends
 * on how those providers were scoped.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import h.a.a.a.b.a.navigation.DrawerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

/**
 * Fills navigationDelegate, config and presenter on the activity, taking one fresh value from each
 * provider per injection.
 */
public final class RewardToPurchaseActivity_MembersInjector implements MembersInjector<RewardToPurchaseActivity> {
    private final Provider<DrawerDelegate> navigationDelegateProvider;
    private final Provider<RewardsConfig> configProvider;
    private final Provider<RewardPurchasePresenter> presenterProvider;

    public RewardToPurchaseActivity_MembersInjector(
            Provider<DrawerDelegate> navigationDelegateProvider,
            Provider<RewardsConfig> configProvider,
            Provider<RewardPurchasePresenter> presenterProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.configProvider = configProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RewardToPurchaseActivity> create(
            Provider<DrawerDelegate> navigationDelegateProvider,
            Provider<RewardsConfig> configProvider,
            Provider<RewardPurchasePresenter> presenterProvider) {
        return new RewardToPurchaseActivity_MembersInjector(navigationDelegateProvider, configProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RewardToPurchaseActivity instance) {
        if (instance == null) {
            // A null activity fails at once with a clear message instead of at the first field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written directly, so they must stay accessible on the activity.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.config = configProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
