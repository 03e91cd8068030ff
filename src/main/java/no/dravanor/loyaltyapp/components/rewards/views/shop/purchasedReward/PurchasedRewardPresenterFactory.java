/*
 * Dagger factory that creates a PurchasedRewardPresenter from five providers. get builds a new
 * presenter on every call, asking each provider for its value at that moment. The values are
 * passed in the constructor's order: logout operation, repository, use interactor, activation
 * emitter, tracker.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import app.tracker.events.ShopScreenTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

public final class PurchasedRewardPresenterFactory implements Factory<PurchasedRewardPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters; only the names
     * tie each provider to its argument.
     */
    private final Provider<ShopScreenTracker> analyticsProvider;
    private final Provider<PostLogoutOperation> postLogoutOperationProvider;
    private final Provider<DelayedEmitter> rewardActivationManagerProvider;
    private final Provider<RewardsViewState> rewardsRepositoryProvider;
    private final Provider<UseRewardInteractor> useRewardInteractorProvider;

    /**
     * Parameters arrive in the presenter constructor's order, and each is stored in the field of
     * the matching name.
     */
    public PurchasedRewardPresenterFactory(
            Provider<PostLogoutOperation> postLogoutOperationProvider,
            Provider<RewardsViewState> rewardsRepositoryProvider,
            Provider<UseRewardInteractor> useRewardInteractorProvider1,
            Provider<DelayedEmitter> rewardActivationManagerProvider,
            Provider<ShopScreenTracker> analyticsProvider) {
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        this.useRewardInteractorProvider = useRewardInteractorProvider1;
        this.rewardActivationManagerProvider = rewardActivationManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point that only forwards to the constructor with the same argument order.
     */
    public static Factory<PurchasedRewardPresenter> create(
            Provider<PostLogoutOperation> postLogoutOperationProvider,
            Provider<RewardsViewState> rewardsRepositoryProvider,
            Provider<UseRewardInteractor> useRewardInteractorProvider,
            Provider<DelayedEmitter> rewardActivationManagerProvider,
            Provider<ShopScreenTracker> analyticsProvider) {
        return new PurchasedRewardPresenterFactory(postLogoutOperationProvider, rewardsRepositoryProvider, useRewardInteractorProvider, rewardActivationManagerProvider, analyticsProvider);
    }

    /**
     * Nothing is cached, so two calls yield two presenters, each with its own view, reward and
     * subscription state.
     */
    @Override
    public PurchasedRewardPresenter get() {
        return new PurchasedRewardPresenter(postLogoutOperationProvider.get(), rewardsRepositoryProvider.get(), useRewardInteractorProvider.get(), rewardActivationManagerProvider.get(), analyticsProvider.get());
    }
}
