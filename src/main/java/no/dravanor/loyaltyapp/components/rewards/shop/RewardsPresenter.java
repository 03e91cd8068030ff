/*
 * Connects a RewardsView to the repository's Rx streams and to a DelayedEmitter, and reports
 * screen events to a ShopScreenTracker. attachView stores the view and opens five subscriptions
 * observed on the Android main thread; detachView clears the view and ends them all. Status and
 * data changes both lead to refreshRewards, which pushes the repository's rewards, purchased
 * rewards and status balance to the view. The click handlers read the same status for the balance.
 * Before attachView and after detachView the view field is null, so handlers then only record
 * analytics.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import rx.Subscription;

import app.tracker.events.ShopScreenTracker;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

public final class RewardsPresenter {
    private final ShopScreenTracker analytics;
    /**
     * The five Subscription fields are non-null only between attachView and detachView.
     */
    private Subscription activationSubscription;
    private Subscription dataSubscription;
    /**
     * Its subject supplies the reward ids that are forwarded to the view as activations.
     */
    private final DelayedEmitter rewardActivationManager;
    /**
     * Supplies the rewards, purchased rewards, status, reached level and change streams that every
     * handler reads.
     */
    private final RewardsViewState repository;
    private Subscription pointsSubscription;
    private Subscription refreshSubscription;
    private Subscription statusSubscription;
    /**
     * Each handler that reads this field checks it for null before calling the view.
     */
    private RewardsView view;

    public RewardsPresenter(RewardsViewState repository, DelayedEmitter rewardActivationManager, ShopScreenTracker analytics) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(rewardActivationManager, "rewardActivationManager");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.repository = repository;
        this.rewardActivationManager = rewardActivationManager;
        this.analytics = analytics;
    }

    public final void attachView(RewardsView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // Each points change reports onShopScreenClosed to analytics and then calls showError on
        // the attached view, if any.
        this.refreshSubscription = this.repository.getPointsChanges().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object it) {
                RewardsPresenter.this.analytics.onShopScreenClosed();
                RewardsView access$getView$p = RewardsPresenter.this.view;
                if (access$getView$p != null) {
                    access$getView$p.showError();
                }
            }
        });
        // RewardClickAction holds this view directly rather than reading the field, so
        // unsubscribing in detachView is what stops ids from reaching it.
        this.activationSubscription = this.rewardActivationManager.getSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RewardClickAction(view));
        // Both a status change and a data change trigger a full refreshRewards, so the list is
        // redrawn once for each stream that fires.
        this.statusSubscription = this.repository.getStatusSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<StatusRRO>() {
            @Override
            public final void call(StatusRRO it) {
                RewardsPresenter.this.refreshRewards();
            }
        });
        // This subscription is stored so detachView can unsubscribe it.
        this.dataSubscription = this.repository.getDataChanges().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object it) {
                RewardsPresenter.this.refreshRewards();
            }
        });
        // Only the second element of the pair is shown as the balance; the first is ignored.
        this.pointsSubscription = this.repository.getBalanceChanges().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<kotlin.Pair<Integer, Integer>>() {
            @Override
            public final void call(kotlin.Pair<Integer, Integer> pair) {
                RewardsView access$getView$p = RewardsPresenter.this.view;
                if (access$getView$p != null) {
                    access$getView$p.showBalance(((Number) pair.getSecond()).intValue());
                }
            }
        });
    }

    public final void detachView() {
        Subscription sub;
        // The view is cleared first, so handlers that read the field skip the view even if an
        // emission arrives during teardown.
        this.view = null;
        this.analytics.flush();
        sub = this.pointsSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }
        sub = this.refreshSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }
        sub = this.activationSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }
        sub = this.statusSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }
        sub = this.dataSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }
        // Resetting to null makes a second detachView skip all the unsubscribe calls.
        this.dataSubscription = null;
        this.pointsSubscription = null;
        this.refreshSubscription = null;
        this.activationSubscription = null;
        this.statusSubscription = null;
    }

    public final void onPurchasedRewardClicked(PurchasedRewardRRO reward) {
        Intrinsics.checkParameterIsNotNull(reward, "reward");
        // The analytics event is recorded even when no view is attached.
        this.analytics.onShopScreenOpened(ShopScreenTracker.ShopType.SHOP_HISTORY, reward.getId());
        RewardsView view = this.view;
        if (view != null) {
            view.showPurchasedReward(reward);
        }
    }

    public final void onRewardClicked(RewardRRO reward) {
        Intrinsics.checkParameterIsNotNull(reward, "reward");
        this.analytics.onShopScreenOpened(ShopScreenTracker.ShopType.SHOP, reward.getId());
        RewardsView view = this.view;
        if (view != null) {
            int i;
            RewardsViewState rewardsViewState = this.repository;
            StatusRRO status = this.repository.getStatus();
            // A null status gives a balance of 0 in the confirmation.
            if (status != null) {
                i = status.getBalance();
            } else {
                i = 0;
            }
            view.showPurchaseConfirmation(reward, i, rewardsViewState.getReachedLevel());
        }
    }

    /**
     * Does nothing unless both the rewards and a view are present. Once they are, the purchased
     * rewards must be present too, or throwNpe raises a NullPointerException. A null status gives
     * a balance of 0.
     */
    public final void refreshRewards() {
        RewardsRRO rewards = this.repository.getRewards();
        if (rewards != null) {
            RewardsView view = this.view;
            if (view != null) {
                PurchasedRewardsRRO purchasedRewards = this.repository.getPurchasedRewards();
                if (purchasedRewards == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StatusRRO status = this.repository.getStatus();
                int balance = status != null ? status.getBalance() : 0;
                view.showRewards(rewards, purchasedRewards, balance);
            }
        }
    }

    public final void onReloadRequested() {
        // Logs the event and then redraws from whatever the repository currently returns.
        this.analytics.onShopSearchSubmitted();
        refreshRewards();
    }

    public final void onRefreshed() {
        // Goes through onStop, so onShopSearchOpened is reported before the view is told about the
        // refresh.
        onStop();
        RewardsView view = this.view;
        if (view != null) {
            view.showRefreshed();
        }
    }

    /**
     * onStart and onStop only report to analytics: onShopScreenClosed and onShopSearchOpened
     * respectively.
     */
    public final void onStart() {
        this.analytics.onShopScreenClosed();
    }

    public final void onStop() {
        this.analytics.onShopSearchOpened();
    }
}
