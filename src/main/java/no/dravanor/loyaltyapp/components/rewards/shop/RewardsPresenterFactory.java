/*
 * A Dagger factory that builds a new RewardsPresenter on each get from the repository, emitter and
 * tracker providers.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import app.tracker.events.ShopScreenTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

public final class RewardsPresenterFactory implements Factory<RewardsPresenter> {
    private final Provider<ShopScreenTracker> analyticsProvider;
    private final Provider<DelayedEmitter> emitterProvider;
    private final Provider<RewardsViewState> repositoryProvider;

    /**
     * The providers are stored unresolved, so nothing is created until get is called.
     */
    public RewardsPresenterFactory(Provider<RewardsViewState> repositoryProvider, Provider<DelayedEmitter> emitterProvider, Provider<ShopScreenTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.emitterProvider = emitterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<RewardsPresenter> create(Provider<RewardsViewState> repositoryProvider, Provider<DelayedEmitter> emitterProvider, Provider<ShopScreenTracker> analyticsProvider) {
        return new RewardsPresenterFactory(repositoryProvider, emitterProvider, analyticsProvider);
    }

    @Override
    public RewardsPresenter get() {
        // All three providers are queried on every call. With an unscoped emitter provider such as
        // DelayedEmitterFactory, each presenter gets its own DelayedEmitter, and ids emitted on
        // another instance never reach it.
        return new RewardsPresenter(this.repositoryProvider.get(), this.emitterProvider.get(), this.analyticsProvider.get());
    }
}
