/*
 * Dagger factory that builds a RewardPurchasePresenter from four providers. On every call, get
 * pulls an instance from each provider and passes them to the presenter constructor in its
 * parameter order, so each call returns a new presenter. create is a static shortcut for the
 * constructor that returns the same factory typed as Factory.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import app.tracker.events.ShopScreenTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;

public final class RewardPurchasePresenterFactory implements Factory<RewardPurchasePresenter> {
    private final Provider<PurchaseRewardInteractor> interactorProvider;
    private final Provider<PostLogoutOperation> postLogoutOperationProvider;
    private final Provider<ShopScreenTracker> analyticsProvider;
    private final Provider<RewardsConfig> configProvider;


    public RewardPurchasePresenterFactory(Provider<PurchaseRewardInteractor> interactorProvider, Provider<PostLogoutOperation> postLogoutOperationProvider, Provider<ShopScreenTracker> analyticsProvider, Provider<RewardsConfig> config) {
        super();
        this.interactorProvider = interactorProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = config;
    }

    @Override
    public RewardPurchasePresenter get() {
        // Argument order must match the presenter constructor: interactor, logout operation,
        // tracker, config.
        return new RewardPurchasePresenter(interactorProvider.get(), postLogoutOperationProvider.get(), analyticsProvider.get(), this.configProvider.get());
    }

    public static Factory<RewardPurchasePresenter> create(Provider<PurchaseRewardInteractor> interactorProvider, Provider<PostLogoutOperation> postLogoutOperationProvider, Provider<ShopScreenTracker> analyticsProvider, Provider<RewardsConfig> config) {
        return new RewardPurchasePresenterFactory(interactorProvider, postLogoutOperationProvider, analyticsProvider, config);
    }

}
