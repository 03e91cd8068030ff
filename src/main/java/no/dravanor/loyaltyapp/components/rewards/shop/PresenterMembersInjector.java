package no.dravanor.loyaltyapp.components.rewards.shop;

import f.a.a_2;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

/**
 * Fills the fragment's presenter and config fields from providers, fetching each on every
 * injection.
 */
public final class PresenterMembersInjector implements d.a_2<RewardsShopFragment> {
    private final a_2<RewardsConfig> activationManagerProvider;
    private final a_2<RewardsPresenter> presenterProvider;

    public PresenterMembersInjector(a_2<RewardsPresenter> presenterProvider, a_2<RewardsConfig> activationManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.activationManagerProvider = activationManagerProvider;
    }

    public static d.a_2<RewardsShopFragment> create(a_2<RewardsPresenter> presenterProvider, a_2<RewardsConfig> activationManagerProvider) {
        return new PresenterMembersInjector(presenterProvider, activationManagerProvider);
    }

    @Override
    public void injectMembers(RewardsShopFragment instance) {
        // Null targets are rejected with an explicit exception rather than failing on field
        // assignment.
        if (instance != null) {
            instance.presenter = this.presenterProvider.get();
            instance.config = this.activationManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
