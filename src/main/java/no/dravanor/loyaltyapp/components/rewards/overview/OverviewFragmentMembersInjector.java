/*
 * Dagger members injector that sets an OverviewFragment's presenter and config fields from two
 * providers whenever injectMembers runs; the constructor and create take the presenter provider
 * first and the config provider second.
 */
package no.dravanor.loyaltyapp.components.rewards.overview;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class OverviewFragmentMembersInjector implements dagger.MembersInjector<OverviewFragment> {

    private final javax.inject.Provider<RewardsConfig> configProvider;
    private final javax.inject.Provider<OverviewPresenter> presenterProvider;

    public OverviewFragmentMembersInjector(javax.inject.Provider<OverviewPresenter> overviewPresenterProvider,
            javax.inject.Provider<RewardsConfig> rewardsConfigProvider) {
        this.presenterProvider = overviewPresenterProvider;
        this.configProvider = rewardsConfigProvider;
    }

    public static dagger.MembersInjector<OverviewFragment> create(javax.inject.Provider<OverviewPresenter> overviewPresenterProvider,
            javax.inject.Provider<RewardsConfig> rewardsConfigProvider) {
        return new OverviewFragmentMembersInjector(overviewPresenterProvider, rewardsConfigProvider);
    }

    @Override
    public void injectMembers(OverviewFragment overviewFragment) {
        if (overviewFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on both providers again, so whether fragments share a presenter
        // depends on the provider. A null fragment throws above before either provider is touched.
        overviewFragment.presenter = this.presenterProvider.get();
        overviewFragment.config = this.configProvider.get();
    }
}
