/*
 * A Dagger members injector that sets the presenter and config fields of a RewardsShopFragment
 * from two providers.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class PresenterMembersInjector implements dagger.MembersInjector<RewardsShopFragment> {
    private final Provider<RewardsConfig> activationManagerProvider;
    private final Provider<RewardsPresenter> presenterProvider;

    /**
     * The argument order is presenter first, then config; the field named
     * activationManagerProvider holds the RewardsConfig provider.
     */
    public PresenterMembersInjector(Provider<RewardsPresenter> presenterProvider, Provider<RewardsConfig> activationManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.activationManagerProvider = activationManagerProvider;
    }

    public static dagger.MembersInjector<RewardsShopFragment> create(Provider<RewardsPresenter> presenterProvider, Provider<RewardsConfig> activationManagerProvider) {
        return new PresenterMembersInjector(presenterProvider, activationManagerProvider);
    }

    @Override
    public void injectMembers(RewardsShopFragment instance) {
        // Both providers are asked again on each call, so any sharing of instances depends on
        // their scoping. A null fragment throws NullPointerException before either provider is
        // used.
        if (instance != null) {
            instance.presenter = this.presenterProvider.get();
            instance.config = this.activationManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
