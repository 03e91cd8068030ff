/*
 * Holds the reward shown on the purchased-reward screen and decides what happens when the user
 * asks to use it. attachView must come before setReward for the reward to be drawn. It also
 * subscribes to the delayed activation emitter, so an emission for the current reward's id
 * refreshes the view's usage limit. A use request checks validity and usage, and the dialog's yes
 * leads to performUse. performUse calls the interactor and, on success, stores the usage,
 * schedules the next emission and updates the progress. detachView clears the shared view and
 * subscription, and every view call is null-checked, so callbacks arriving after detaching change
 * nothing on screen.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import app.tracker.events.ShopScreenTracker;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardChecks;

public final class PurchasedRewardPresenter {
    /**
     * Supplies the activation time handed to the view and stores usage results keyed by reward id.
     */
    private final RewardsViewState rewardsRepository;
    /**
     * Emits reward ids after a delay: performUse schedules emissions, and the subscription made in
     * attachView consumes them.
     */
    private final DelayedEmitter rewardActivationManager;
    private final ShopScreenTracker analytics;
    private final PostLogoutOperation postLogoutOperation;
    /**
     * Set only by setReward; the use and cancel handlers throw a NullPointerException while it is
     * null.
     */
    private PurchasedRewardRRO reward;
    /**
     * Null before attachView and after detachView.
     */
    private PurchasedRewardView view;
    private final UseRewardInteractor useRewardInteractor;
    /**
     * Subscription to the emitter, created by attachView and ended by detachView.
     */
    private Subscription subscription;

    public PurchasedRewardPresenter(
            PostLogoutOperation postLogoutOperation,
            RewardsViewState rewardsRepository,
            UseRewardInteractor userRewardInteractor,
            DelayedEmitter rewardActivationManager,
            ShopScreenTracker analytics) {
        Intrinsics.checkParameterIsNotNull(postLogoutOperation, "postLogoutOperation");
        Intrinsics.checkParameterIsNotNull(rewardsRepository, "rewardsRepository");
        Intrinsics.checkParameterIsNotNull(userRewardInteractor, "userRewardInteractor");
        Intrinsics.checkParameterIsNotNull(rewardActivationManager, "rewardActivationManager");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.postLogoutOperation = postLogoutOperation;
        this.rewardsRepository = rewardsRepository;
        this.useRewardInteractor = userRewardInteractor;
        this.rewardActivationManager = rewardActivationManager;
        this.analytics = analytics;
    }

    /**
     * Stores the view and subscribes to the emitter, observing on the Android main thread so view
     * calls happen there. Calling it again replaces the subscription field without ending the
     * earlier subscription.
     */
    public final void attachView(PurchasedRewardView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.subscription = this.rewardActivationManager.getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1() {
                    // Compares the emitted id with the current reward's id. For example, with
                    // reward id 42, an emitted 42 passes and 7 is dropped; with no reward set,
                    // only a null emission passes.
                    public final boolean isCurrentReward(Integer integer) {
                        PurchasedRewardRRO rro = PurchasedRewardPresenter.this.reward;
                        boolean isEqual = Intrinsics.areEqual(integer, rro != null ? Integer.valueOf(rro.getId()) : null);
                        return isEqual;
                    }

                    @Override
                    public Object call(Object o) {
                        return isCurrentReward((Integer) o);
                    }
                }).subscribe(new Action1<Integer>() {
                    // Passes the whole current reward, whose usage performUse has already set,
                    // rather than the emitted id.
                    @Override
                    public final void call(Integer coupon) {
                        PurchasedRewardView currentView = PurchasedRewardPresenter.this.view;
                        if (currentView != null) {
                            currentView.updateUsageLimit(PurchasedRewardPresenter.this.reward);
                        }
                    }
                });
    }

    /**
     * Clears the view first, flushes the tracker, then ends and forgets the subscription; a second
     * call only flushes the tracker again.
     */
    public final void detachView() {
        this.view = null;
        this.analytics.flush();
        Subscription current = this.subscription;
        if (current != null) {
            current.unsubscribe();
        }
        this.subscription = null;
    }

    /**
     * The request is always tracked first. A reward failing RewardChecks.isValid gets the
     * already-in-use error. A valid reward with usage gets the confirm dialog with the
     * repository's activation time. A valid reward without usage gets no response.
     */
    public final void onUseRequested() {
        ShopScreenTracker shopScreenTracker = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        if (purchasedRewardRRO != null) {
            shopScreenTracker.onRewardUseRequested(purchasedRewardRRO.getId());
            PurchasedRewardRRO rewardToCheck = this.reward;
            if (rewardToCheck != null) {
                if (!RewardChecks.isValid(rewardToCheck)) {
                    PurchasedRewardView content = this.view;
                    if (content != null) {
                        content.showAlreadyInUseError();
                        return;
                    }
                    return;
                }
                PurchasedRewardRRO rewardToUse = this.reward;
                if (rewardToUse != null && rewardToUse.hasUsage()) {
                    PurchasedRewardView dialogView = this.view;
                    if (dialogView != null) {
                        dialogView.showUseConfirmDialog(this.rewardsRepository.getRewardActivationTime());
                    }
                }
            }
        } else {
            // No reward has been set, so the request throws a NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Only records the refusal with the tracker, keyed by the reward id; throws a
     * NullPointerException if no reward is set.
     */
    public final void onCancelUseRequested() {
        ShopScreenTracker shopScreenTracker = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        if (purchasedRewardRRO != null) {
            shopScreenTracker.onShopFavoriteRemoved(purchasedRewardRRO.getId());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Tracks the use, switches the view to LOADING and asks the interactor to use the reward by
     * id; exactly one callback below is expected to end the loading state.
     */
    public final void performUse() {
        ShopScreenTracker shopScreenTracker = this.analytics;
        PurchasedRewardRRO purchasedRewardRRO = this.reward;
        if (purchasedRewardRRO != null) {
            shopScreenTracker.onShopSelected(purchasedRewardRRO.getId());
            PurchasedRewardView content = this.view;
            if (content != null) {
                // LOADING hides the reward text and shows the spinner until a callback switches
                // back.
                content.showViewState(PurchasedRewardViewState.LOADING);
            }
            UseRewardInteractor interactor = this.useRewardInteractor;
            PurchasedRewardRRO rewardToUse = this.reward;
            if (rewardToUse != null) {
                interactor.useReward(rewardToUse.getId(), new UseRewardCallback() {

                    // Stores the usage both in the repository and on the reward object itself.
                    // updateProgress and the later updateUsageLimit therefore both see the new
                    // usage.
                    public void onSuccess(PurchasedRewardUsageRRO response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        PurchasedRewardView currentView = PurchasedRewardPresenter.this.view;
                        if (currentView != null) {
                            currentView.showViewState(PurchasedRewardViewState.CONTENT);
                        }
                        PurchasedRewardRRO currentReward = PurchasedRewardPresenter.this.reward;
                        if (currentReward != null) {
                            PurchasedRewardPresenter.this.rewardsRepository.setPurchasedRewardUsage(currentReward.getId(), response);
                            currentReward.setUsage(response);
                            // Schedules an emission of this id after the reward's activation
                            // delay; the subscriber set up in attachView then calls
                            // updateUsageLimit.
                            PurchasedRewardPresenter.this.rewardActivationManager.emitAfterDelay(currentReward.getId(), RewardChecks.getActivationDelay(currentReward));
                            PurchasedRewardView updateView = PurchasedRewardPresenter.this.view;
                            if (updateView != null) {
                                updateView.updateProgress(currentReward, PurchasedRewardPresenter.this.rewardsRepository.getRewardActivationTime());
                            }
                        }
                    }

                    // Returns the screen to CONTENT before showing the error toast.
                    public void onFailure() {
                        PurchasedRewardView currentView = PurchasedRewardPresenter.this.view;
                        if (currentView != null) {
                            currentView.showViewState(PurchasedRewardViewState.CONTENT);
                        }
                        PurchasedRewardView errorView = PurchasedRewardPresenter.this.view;
                        if (errorView != null) {
                            errorView.showUseError();
                        }
                    }

                    // Runs the post-logout operation first, then tells the view that the session
                    // expired.
                    public void onTokenExpired() {
                        PurchasedRewardPresenter.this.postLogoutOperation.execute();
                        PurchasedRewardView currentView = PurchasedRewardPresenter.this.view;
                        if (currentView != null) {
                            currentView.showSessionExpired();
                        }
                    }
                });
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Replaces the reward and, if a view is attached, redraws it with the current activation time;
     * with no view attached, the reward is only stored.
     */
    public final void setReward(PurchasedRewardRRO purchasedReward) {
        Intrinsics.checkParameterIsNotNull(purchasedReward, "purchasedReward");
        this.reward = purchasedReward;
        PurchasedRewardView currentView = this.view;
        if (currentView != null) {
            currentView.showReward(purchasedReward, this.rewardsRepository.getRewardActivationTime());
        }
    }
}
