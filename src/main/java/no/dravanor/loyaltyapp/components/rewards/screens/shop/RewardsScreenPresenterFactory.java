package no.dravanor.loyaltyapp.components.rewards.screens.shop;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

/**
 * Builds a new presenter on every get call, reading both providers each time.
 */
public final class RewardsScreenPresenterFactory implements d.b.b_2<RewardsScreenPresenter> {
    private final f.a.a_2<ShopScreenTracker> analyticsProvider;
    private final f.a.a_2<RewardsViewState> repositoryProvider;

    public RewardsScreenPresenterFactory(f.a.a_2<RewardsViewState> repositoryProvider, f.a.a_2<ShopScreenTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static d.b.b_2<RewardsScreenPresenter> create(f.a.a_2<RewardsViewState> repositoryProvider, f.a.a_2<ShopScreenTracker> analyticsProvider) {
        return new RewardsScreenPresenterFactory(repositoryProvider, analyticsProvider);
    }

    @Override
    public RewardsScreenPresenter get() {
        // Arguments go in constructor order: repository first, then analytics.
        return new RewardsScreenPresenter(this.repositoryProvider.get(), this.analyticsProvider.get());
    }
}
