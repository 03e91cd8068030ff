package no.dravanor.loyaltyapp.components.rewards.shop;

import app.tracker.events.ShopScreenTracker;

import d.b.b_2;

import f.a.a_2;

import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

/**
 * Builds a new presenter per get(), with fresh dependencies drawn from each provider.
 */
public final class RewardsPresenterFactory implements b_2<RewardsPresenter> {
    private final a_2<ShopScreenTracker> analyticsProvider;
    private final a_2<DelayedEmitter> emitterProvider;
    private final a_2<RewardsViewState> repositoryProvider;

    public RewardsPresenterFactory(a_2<RewardsViewState> repositoryProvider, a_2<DelayedEmitter> emitterProvider, a_2<ShopScreenTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.emitterProvider = emitterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static b_2<RewardsPresenter> create(a_2<RewardsViewState> repositoryProvider, a_2<DelayedEmitter> emitterProvider, a_2<ShopScreenTracker> analyticsProvider) {
        return new RewardsPresenterFactory(repositoryProvider, emitterProvider, analyticsProvider);
    }

    @Override
    public RewardsPresenter get() {
        return new RewardsPresenter(this.repositoryProvider.get(), this.emitterProvider.get(), this.analyticsProvider.get());
    }
}
