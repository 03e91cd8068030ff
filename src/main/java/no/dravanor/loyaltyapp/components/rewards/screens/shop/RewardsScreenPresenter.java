/*
 * Presenter for the rewards shop screen: attachView subscribes to four RewardsViewState streams on
 * the Android main thread and forwards them to a RewardsScreenView, and detachView clears the view
 * and cancels them. Status changes only tell the view that status was updated. Rewards changes log
 * a shop-opened event and refresh the rewards. Emissions from the status subject or data changes
 * redraw points, which happens only when the repository already holds a status.
 */
package no.dravanor.loyaltyapp.components.rewards.screens.shop;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.events.ShopScreenTracker;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

public final class RewardsScreenPresenter {

    private final ShopScreenTracker analytics;
    private final RewardsViewState repository;
    private Subscription dataSubscription;
    private Subscription pointsRefreshSubscription;
    private Subscription rewardsSubscription;
    private Subscription statusSubscription;
    private RewardsScreenView view;

    /**
     * Intrinsics throws if either argument is null.
     */
    public RewardsScreenPresenter(RewardsViewState rewardsViewState, ShopScreenTracker shopScreenTracker) {
        Intrinsics.checkParameterIsNotNull(rewardsViewState, "repository");
        Intrinsics.checkParameterIsNotNull(shopScreenTracker, "analytics");
        this.repository = rewardsViewState;
        this.analytics = shopScreenTracker;
    }

    /**
     * The status argument is unused; the view is only told that status changed.
     */
    private final void refreshView(StatusRRO status) {
        RewardsScreenView currentView = this.view;
        if (currentView != null) {
            currentView.onStatusUpdated();
        }
    }

    public final void attachView(RewardsScreenView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // All four subscriptions are kept so detachView can cancel them.
        statusSubscription = this.repository.getStatusChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StatusRRO>() {
                    @Override
                    public final void call(StatusRRO status) {
                        RewardsScreenPresenter rewardsScreenPresenter = RewardsScreenPresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(status, "status");
                        rewardsScreenPresenter.refreshView(status);
                    }
                });
        rewardsSubscription = this.repository.getRewardsChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public final void call(Object obj) {
                        // Every rewards emission logs onShopOpened before the view is asked to
                        // refresh.
                        RewardsScreenPresenter.this.analytics.onShopOpened();
                        RewardsScreenView view = RewardsScreenPresenter.this.view;
                        if (view != null) {
                            view.onRewardsUpdated();
                        }
                    }
                });
        // The status subject and data changes both end in refreshPoints, so either one redraws
        // points.
        this.pointsRefreshSubscription = this.repository.getStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StatusRRO>() {
                    @Override
                    public final void call(StatusRRO status) {
                        RewardsScreenPresenter.this.refreshPoints();
                    }
                });
        this.dataSubscription = this.repository.getDataChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public final void call(Object obj) {
                        RewardsScreenPresenter.this.refreshPoints();
                    }
                });
    }

    /**
     * The view is cleared first so callbacks still queued find none; all four subscriptions are
     * cancelled before their fields are nulled, and a second call finds nothing to cancel.
     */
    public final void detachView() {
        this.view = null;
        this.analytics.flush();
        Subscription statusSub = this.statusSubscription;
        if (statusSub != null) {
            statusSub.unsubscribe();
        }
        Subscription rewardsSub = this.rewardsSubscription;
        if (rewardsSub != null) {
            rewardsSub.unsubscribe();
        }
        if (this.pointsRefreshSubscription != null) {
            this.pointsRefreshSubscription.unsubscribe();
        }
        if (this.dataSubscription != null) {
            this.dataSubscription.unsubscribe();
        }
        this.statusSubscription = null;
        this.rewardsSubscription = null;
        this.pointsRefreshSubscription = null;
        this.dataSubscription = null;
    }

    public final void trackViewShown() {
        this.analytics.trackShopShown();
    }

    /**
     * Hiding the view logs the same onShopOpened event that rewards emissions use.
     */
    public final void trackViewHidden() {
        this.analytics.onShopOpened();
    }

    /**
     * Skips drawing until a status is cached; the view receives the whole repository rather than a
     * points number.
     */
    public final void refreshPoints() {
        if (this.repository.getStatus() != null) {
            RewardsScreenView currentView = this.view;
            if (currentView != null) {
                currentView.showPoints(this.repository);
            }
        }
    }

    /**
     * The return is logged before the redraw, so it is recorded even when no status is cached yet.
     */
    public final void onReturn() {
        this.analytics.trackShopReturned();
        refreshPoints();
    }
}
