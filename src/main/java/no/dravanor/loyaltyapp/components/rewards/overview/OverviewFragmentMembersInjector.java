package no.dravanor.loyaltyapp.components.rewards.overview;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

/**
 * Sets the presenter and config fields of an overview fragment.
 */
public final class OverviewFragmentMembersInjector implements d.a_2<OverviewFragment> {

    private final f.a.a_2<RewardsConfig> configProvider;
    private final f.a.a_2<OverviewPresenter> presenterProvider;

    public OverviewFragmentMembersInjector(f.a.a_2<OverviewPresenter> overviewPresenterProvider,
            f.a.a_2<RewardsConfig> rewardsConfigProvider) {
        this.presenterProvider = overviewPresenterProvider;
        this.configProvider = rewardsConfigProvider;
    }

    public static d.a_2<OverviewFragment> create(f.a.a_2<OverviewPresenter> overviewPresenterProvider,
            f.a.a_2<RewardsConfig> rewardsConfigProvider) {
        return new OverviewFragmentMembersInjector(overviewPresenterProvider, rewardsConfigProvider);
    }

    @Override
    public void injectMembers(OverviewFragment overviewFragment) {
        // A null fragment is rejected straight away, so no provider is read for it.
        if (overviewFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        overviewFragment.presenter = this.presenterProvider.get();
        overviewFragment.config = this.configProvider.get();
    }
}
