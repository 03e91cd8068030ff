/*
 * Dagger factory that builds a new RewardsScreenPresenter from a repository provider and an
 * analytics provider on each get call.
 */
package no.dravanor.loyaltyapp.components.rewards.screens.shop;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

public final class RewardsScreenPresenterFactory implements dagger.internal.Factory<RewardsScreenPresenter> {
    private final javax.inject.Provider<ShopScreenTracker> analyticsProvider;
    private final javax.inject.Provider<RewardsViewState> repositoryProvider;

    public RewardsScreenPresenterFactory(javax.inject.Provider<RewardsViewState> repositoryProvider, javax.inject.Provider<ShopScreenTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static dagger.internal.Factory<RewardsScreenPresenter> create(javax.inject.Provider<RewardsViewState> repositoryProvider, javax.inject.Provider<ShopScreenTracker> analyticsProvider) {
        return new RewardsScreenPresenterFactory(repositoryProvider, analyticsProvider);
    }

    @Override
    public RewardsScreenPresenter get() {
        // Both providers are asked again per call; the presenter constructor throws if either
        // returns null.
        return new RewardsScreenPresenter(this.repositoryProvider.get(), this.analyticsProvider.get());
    }
}
