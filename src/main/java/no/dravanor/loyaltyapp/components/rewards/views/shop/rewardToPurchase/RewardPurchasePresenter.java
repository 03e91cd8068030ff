/*
 * Drives the screen for buying one reward with points. setReward stores the reward, the balance
 * and the member level, then tells the attached view whether buying is allowed. requestPurchase
 * asks the view for confirmation when the balance covers the price. purchaseReward calls the
 * interactor and maps each callback outcome to a view message. The view may be absent at any step
 * or cleared while a request is running, so every view call is guarded by a null check. setReward
 * must run before the other purchase methods, because they read the stored reward without checking
 * it.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardViewState;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;

public final class RewardPurchasePresenter {
    private final RewardsConfig config;
    /**
     * Null until attachView and again after clearView; it is not final because it follows the
     * screen's lifecycle.
     */
    private RewardPurchaseView view;
    private final PostLogoutOperation postLogoutOperation;
    private final ShopScreenTracker analytics;
    /**
     * Points balance and member level as last passed to setReward; only setReward changes them.
     */
    private int points;
    private int memberLevel;
    private RewardRRO reward;
    /**
     * Result of the last setReward check; it is handed to the view and not read again by this
     * class.
     */
    private boolean canPurchase;
    private final PurchaseRewardInteractor purchaseInteractor;

    public RewardPurchasePresenter(PurchaseRewardInteractor interactor, PostLogoutOperation postLogoutOperation,
                                   ShopScreenTracker analytics,  RewardsConfig config) {
        super();
        this.purchaseInteractor = interactor;
        this.postLogoutOperation = postLogoutOperation;
        this.analytics = analytics;
        this.config = config;
    }

    public void attachView(RewardPurchaseView view) {
        this.view = view;
    }

    /**
     * Detaches the view and flushes pending analytics events. Interactor callbacks that arrive
     * after this find view null and skip their UI calls.
     */
    public void clearView() {
        this.view = null;
        this.analytics.flush();
    }

    public RewardPurchaseView getView() {
        return this.view;
    }

    /**
     * Compares price against points only. When points are short nothing happens at all, neither
     * tracking nor a view call. Example: a price of 300 with 250 points does nothing; with 300
     * points it tracks and shows the confirmation.
     */
    public void requestPurchase() {
        if (this.reward.getPrice() <= this.points) {
            this.analytics.onShopFavoriteAdded(reward.getId());
            if (view != null) {
                view.showPurchaseConfirmation();
            };
        }
    }

    public void trackPurchaseCancelled() {
        this.analytics.onShopImageViewed(reward.getId());
    }

    /**
     * Switches the view to LOADING and tracks the attempt before the request starts, so the UI
     * shows it is busy while the interactor runs. Each outcome except token expiry switches back
     * to CONTENT before showing its own message.
     */
    public void purchaseReward() {
        if (view != null) {
            view.setViewState(PurchasedRewardViewState.LOADING);
        };
        analytics.onShopReviewViewed(reward.getId());
        purchaseInteractor.purchaseReward(reward.getId(), new PurchaseRewardCallback() {
            @Override
            public void onFailure() {
                if (view != null) {
                    view.setViewState(PurchasedRewardViewState.CONTENT);
                };
                if (view != null) {
                    view.showPurchaseError();
                };
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setViewState(PurchasedRewardViewState.CONTENT);
                };
                if (view != null) {
                    view.showPurchaseSuccess();
                };
            }

            @Override
            public void onNotEnoughPoints() {
                if (view != null) {
                    view.setViewState(PurchasedRewardViewState.CONTENT);
                };
                if (view != null) {
                    view.showNotEnoughPoints();
                };
            }

            @Override public void onLimitExceeded() {
                if (view != null) {
                    view.setViewState(PurchasedRewardViewState.CONTENT);
                };
                if (view != null) {
                    view.showLimitExceeded();
                };
            }

            // Runs the post-logout operation before sending the user to login; unlike the other
            // outcomes it leaves the view state as it is.
            @Override public void onTokenExpired() {
                postLogoutOperation.execute();
                if (view != null) {
                    view.showLogin();
                };
            }

            @Override public void onMemberLevelNotHighEnough() {
                if (view != null) {
                    view.setViewState(PurchasedRewardViewState.CONTENT);
                };
                if (view != null) {
                    view.showMemberLevelTooLow();
                };
            }
        });
    }

    /**
     * Example: price 500, 600 points, required level 3, member level 2. In WITH_LEVELS mode the
     * level check fails and canPurchase is false; in any other mode only the price counts and it
     * is true. A null reward throws here.
     */
    public void setReward(RewardRRO currentRewardSavedInstance, int currentPoints, int currentMemberLevel) {
        this.reward = currentRewardSavedInstance;
        this.points = currentPoints;
        this.memberLevel = currentMemberLevel;
        // the member level only matters when rewards are configured with levels
        if (this.points >= this.reward.getPrice() &&
                (this.config.getRewardsRepository() != RewardsLevelMode.WITH_LEVELS || this.memberLevel >= this.reward.getRequired_member_level())) {
            this.canPurchase = true;
        } else
            this.canPurchase = false;
        if (view != null) {
            view.updatePurchaseState(this.reward, this.canPurchase);
        };
    }


}
