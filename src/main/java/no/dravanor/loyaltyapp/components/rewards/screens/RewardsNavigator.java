/*
 * Coordinates the rewards screen by calling the interactors that load data, join, leave and poll
 * status, and by turning their callbacks into RewardsView state changes. Loaded data lives in the
 * shared RewardsViewState. updateContent reads that data, copies each achievement's earned points
 * from the summary, and shows either content or terms acceptance depending on membership. Every
 * view call is skipped while view is null, so nothing is shown before attach or after detach. An
 * expired token runs the post-logout operation and hides achievements. checkStatus polls the
 * balance and starts a silent reload when the balance has changed.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import java.util.List;

import app.tracker.events.ShopScreenTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsTermsState;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataAfterBalanceChangedResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramCallback;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;

public final class RewardsNavigator {
    /**
     * Null until attach and after detach; every use is null-checked, so callbacks arriving after
     * detach leave the UI alone.
     */
    private RewardsView view;
    private final GetAllDataInteractor getAllDataInteractor;
    private final JoinProgramInteractor joinProgramInteractor;
    private final LeaveProgramInteractor leaveProgramInteractor;
    private final PostLogoutOperation postLogoutOperation;
    private final MaximumPointsPrefs maximumPointsStorage;
    /**
     * Cache of status, info and achievements summary, read by updateContent and checkStatus and
     * cleared when leaving the program succeeds.
     */
    private final RewardsViewState rewardsRepository;
    private final GetStatusInteractor getStatusInteractor;
    private final OnboardingPrefs onboardingStorage;
    private final ShopScreenTracker analytics;
    private final RewardsConfig config;

    public RewardsNavigator(GetAllDataInteractor getAllDataInteractor, JoinProgramInteractor joinProgramInteractor, LeaveProgramInteractor leaveProgramInteractor, PostLogoutOperation postLogoutOperation, MaximumPointsPrefs maximumPointsStorage, RewardsViewState rewardsRepository, GetStatusInteractor getStatusInteractor, OnboardingPrefs onboardingStorage, ShopScreenTracker analytics, RewardsConfig config) {
        Intrinsics.checkParameterIsNotNull((Object)getAllDataInteractor, "getAllDataInteractor");
        Intrinsics.checkParameterIsNotNull((Object)joinProgramInteractor, "joinProgramInteractor");
        Intrinsics.checkParameterIsNotNull((Object)leaveProgramInteractor, "leaveProgramInteractor");
        Intrinsics.checkParameterIsNotNull((Object)postLogoutOperation, "postLogoutOperation");
        Intrinsics.checkParameterIsNotNull((Object)maximumPointsStorage, "maximumPointsStorage");
        Intrinsics.checkParameterIsNotNull((Object)rewardsRepository, "rewardsRepository");
        Intrinsics.checkParameterIsNotNull((Object)getStatusInteractor, "getStatusInteractor");
        Intrinsics.checkParameterIsNotNull((Object)onboardingStorage, "onboardingStorage");
        Intrinsics.checkParameterIsNotNull((Object)analytics, "analytics");
        Intrinsics.checkParameterIsNotNull((Object)config, "config");
        this.getAllDataInteractor = getAllDataInteractor;
        this.joinProgramInteractor = joinProgramInteractor;
        this.leaveProgramInteractor = leaveProgramInteractor;
        this.postLogoutOperation = postLogoutOperation;
        this.maximumPointsStorage = maximumPointsStorage;
        this.rewardsRepository = rewardsRepository;
        this.getStatusInteractor = getStatusInteractor;
        this.onboardingStorage = onboardingStorage;
        this.analytics = analytics;
        this.config = config;
    }

    /**
     * These static accessors and the access$ bridges below let the anonymous callbacks reach
     * private fields and methods.
     */
    public static final PostLogoutOperation getPostLogoutOperation(RewardsNavigator $this) {
        return $this.postLogoutOperation;
    }

    public static final MaximumPointsPrefs getMaximumPointsStorage(RewardsNavigator $this) {
        return $this.maximumPointsStorage;
    }

    public static final RewardsViewState getRewardsRepository(RewardsNavigator $this) {
        return $this.rewardsRepository;
    }

    public static final OnboardingPrefs getOnboardingStorage(RewardsNavigator $this) {
        return $this.onboardingStorage;
    }

    public static final ShopScreenTracker getAnalytics(RewardsNavigator $this) {
        return $this.analytics;
    }

    public static final RewardsConfig getConfig(RewardsNavigator $this) {
        return $this.config;
    }

    public static final RewardsView access$getView$p(RewardsNavigator $this) {
        return $this.view;
    }

    /**
     * showLoading false lets checkStatus reload without switching the view to LOADING.
     */
    public static final void access$fetchData(RewardsNavigator $this, boolean showLoading) {
        $this.loadAllData(showLoading);
    }

    public static final void access$refreshContent(RewardsNavigator $this) {
        $this.updateContent();
    }

    /**
     * Shows LOADING only when showLoading is true, then requests all data, passing 1 and the same
     * flag to the interactor; the result arrives through the callback methods below.
     */
    private final void loadAllData(boolean showLoading) {
        if (showLoading) {
            RewardsView currentView = this.view;
            if (currentView != null) {
                currentView.showPurchasedReward(RewardsTermsState.LOADING);
            }
        }

        this.getAllDataInteractor.getAllData(1, showLoading, (GetAllDataCallback)(new GetAllDataCallback() {
            @Override
            public void memberNotInRewardsProgram() {
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showPurchasedReward(RewardsTermsState.TERMS_ACCEPTANCE);
                }

            }

            @Override
            public void onTokenExpired() {
                // Logout runs first; hiding achievements happens only if a view is still attached.
                RewardsNavigator.getPostLogoutOperation(RewardsNavigator.this).execute();
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.hideAchievements();
                }

            }

            @Override
            public void onSuccess(AllDataResponse allData) {
                Intrinsics.checkParameterIsNotNull((Object)allData, "allData");
                RewardsViewState repository = RewardsNavigator.getRewardsRepository(RewardsNavigator.this);
                repository.applyAllData(allData);
                RewardsNavigator.access$refreshContent(RewardsNavigator.this);
            }

            @Override
            public void onSuccess(AllDataAfterBalanceChangedResponse allData) {
                Intrinsics.checkParameterIsNotNull((Object)allData, "allData");
                RewardsViewState repository = RewardsNavigator.getRewardsRepository(RewardsNavigator.this);
                repository.applyBalanceChangedData(allData);
                RewardsNavigator.access$refreshContent(RewardsNavigator.this);
            }

            @Override
            public void onFailure() {
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showPurchasedReward(RewardsTermsState.ERROR);
                }

            }
        }));
    }

    // Kotlin default-argument bridge: when bit 0 of mask is set, showLoading defaults to true.
    static void loadAllData$default(RewardsNavigator $this, boolean showLoading, int mask, Object unused) {
        // Every call here passes mask 1 with false, so those reloads do show LOADING; only
        // access$fetchData loads without it.
        $this.loadAllData((mask & 1) != 0 ? true : showLoading);
    }

    /**
     * Without loaded data it starts a load and returns; the success callbacks call back into this
     * method once the data is stored.
     */
    private final void updateContent() {
        if (!this.rewardsRepository.isDataLoaded()) {
            loadAllData$default(this, false, 1, null);
            return;
        }

        // Once isDataLoaded is true, status, info and summary are required; any of them being null
        // throws NullPointerException.
        StatusRRO status = this.rewardsRepository.getStatus();
        if (status == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RewardsView currentView;
        RewardsTermsState state;
        if (status.getMembership()) {
            RewardsInfoRRO info = this.rewardsRepository.getInfo();
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Writes earned points into each achievement object in place, so the sort below sees
            // current values. An achievement whose type matches a summary entry with total 40 gets
            // 40; one with no matching type gets 0.
            for (RewardAchievementInfoRRO achievement : info.getAchievements()) {
                AchievementsSummaryRRO summary = this.rewardsRepository.getAchievements();
                if (summary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Take the earned total from the first summary entry of the same type, if any.
                AchievementByTypeRRO match = null;
                for (AchievementByTypeRRO candidate : summary.getAchievements_by_type()) {
                    if (Intrinsics.areEqual(achievement.getType(), candidate.getType())) {
                        match = candidate;
                        break;
                    }
                }
                achievement.setPointsEarned(match != null ? match.getTotal_amount_earned() : 0);
            }

            // The sorted list is only built when a view is attached; sortedWith returns a new list
            // and leaves info's order as it was.
            RewardsView achievementsView = this.view;
            if (achievementsView != null) {
                AchievementsSummaryRRO summary = this.rewardsRepository.getAchievements();
                if (summary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                List<AchievementByTypeRRO> achievementsByType = summary.getAchievements_by_type();
                RewardsInfoRRO sortedInfo = this.rewardsRepository.getInfo();
                if (sortedInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                achievementsView.showAchievements(achievementsByType, kotlin.collections.CollectionsKt.sortedWith(sortedInfo.getAchievements(), new AchievementComparator<>()));
            }

            // view is read again after showAchievements, and the method returns without setting
            // any state once it is gone.
            currentView = this.view;
            if (currentView == null) {
                return;
            }
            state = RewardsTermsState.CONTENT;
        } else {
            currentView = this.view;
            if (currentView == null) {
                return;
            }
            state = RewardsTermsState.TERMS_ACCEPTANCE;
        }
        currentView.showPurchasedReward(state);
    }

    /**
     * Stores the view and records an analytics event; no data is loaded here.
     */
    public final void attach(RewardsView view) {
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        this.view = view;
        this.analytics.onShopHistoryOpened();
    }

    /**
     * Flushes analytics after dropping the view; interactor callbacks still pending will run but
     * skip view updates.
     */
    public final void detach() {
        this.view = (RewardsView)null;
        this.analytics.flush();
    }

    /**
     * Polls status with zero delay.
     */
    public final void refreshStatus() {
        this.checkStatus(0L);
    }

    /**
     * Pushes a payload-free event into the repository's rewards change stream; the new Object only
     * signals that something changed.
     */
    public final void notifyRewardsChanged() {
        this.rewardsRepository.getRewardsChanges().onNext(new Object());
    }

    /**
     * Same signal, sent on the points change stream.
     */
    public final void notifyAchievementsChanged() {
        this.rewardsRepository.getPointsChanges().onNext(new Object());
    }

    public final void trackScreenView() {
        this.analytics.onShopDirectionsClicked();
    }

    /**
     * Records analytics, then hides content if a view is attached.
     */
    public final void onInfoClicked() {
        this.analytics.onShopSortChanged();
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.hideContent();
        }

    }

    /**
     * The view switches to LOADING and showRewards before the leave request is sent, and the
     * analytics event is recorded before it as well.
     */
    public final void leaveProgram() {
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.showPurchasedReward(RewardsTermsState.LOADING);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.showRewards();
        }

        this.analytics.onShopRefreshed();
        this.leaveProgramInteractor.leave((LeaveProgramCallback)(new LeaveProgramCallback() {
            @Override
            public void onTokenExpired() {
                RewardsNavigator.getPostLogoutOperation(RewardsNavigator.this).execute();
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.hideAchievements();
                }

            }

            @Override
            public void onFailure() {
                RewardsNavigator.getAnalytics(RewardsNavigator.this).onLeaveProgramFailed();
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showInfoWindow(false);
                }

                currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showPurchasedReward(RewardsTermsState.CONTENT);
                }

                currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showLoading();
                }

            }

            @Override
            public void onSuccess() {
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showRewards();
                }

                RewardsNavigator.getOnboardingStorage(RewardsNavigator.this).reset();
                RewardsNavigator.getMaximumPointsStorage(RewardsNavigator.this).reset();
                RewardsNavigator.getRewardsRepository(RewardsNavigator.this).clear();
                RewardsNavigator.loadAllData$default(RewardsNavigator.this, false, 1, null);
            }
        }));
    }

    /**
     * With cached data and no forced reload, it redraws from the cache and schedules a status
     * check with delay 2000; otherwise it reloads with LOADING. onDataRefresh(true) always
     * reloads.
     */
    public final void onDataRefresh(boolean shouldReload) {
        if (this.rewardsRepository.isDataLoaded() && !shouldReload) {
            this.updateContent();
            this.checkStatus(2000L);
        } else {
            loadAllData$default(this, false, 1, null);
        }

    }

    /**
     * Shows LOADING and records analytics before sending the join request.
     */
    public final void joinProgram() {
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.showPurchasedReward(RewardsTermsState.LOADING);
        }

        this.analytics.onShopPromoClicked();
        this.joinProgramInteractor.join((JoinProgramCallback)(new JoinProgramCallback() {
            @Override
            public void onTokenExpired() {
                RewardsNavigator.getPostLogoutOperation(RewardsNavigator.this).execute();
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.hideAchievements();
                }

            }

            @Override
            public void onSuccess() {
                RewardsNavigator.loadAllData$default(RewardsNavigator.this, false, 1, null);
            }

            @Override
            public void onFailure() {
                RewardsView currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.showPurchasedReward(RewardsTermsState.TERMS_ACCEPTANCE);
                }

                currentView = RewardsNavigator.access$getView$p(RewardsNavigator.this);
                if (currentView != null) {
                    currentView.hideRewards();
                }

            }
        }));
    }

    /**
     * Records analytics, then calls showRewards if a view is attached.
     */
    public final void finishSetup() {
        this.analytics.onShopOpeningHoursClicked();
        RewardsView currentView = this.view;
        if (currentView != null) {
            currentView.showRewards();
        }
    }

    /**
     * Only records an analytics event; view and data are untouched.
     */
    public final void onOnboardingDismissed() {
        this.analytics.onShopSearchCleared();
    }

    /**
     * Requests the status with the given delay passed to the interactor; failures and token expiry
     * are ignored.
     */
    public final void checkStatus(long afterInMillis) {
        this.getStatusInteractor.getStatus(1, (GetStatusCallback)(new GetStatusCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(StatusRRO status) {
                Intrinsics.checkParameterIsNotNull((Object)status, "status");
                // A status that arrives before data is loaded is dropped.
                if (RewardsNavigator.getRewardsRepository(RewardsNavigator.this).isDataLoaded()) {
                    StatusRRO cachedStatus = RewardsNavigator.getRewardsRepository(RewardsNavigator.this).getStatus();
                    if (cachedStatus == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Only a changed balance triggers work: a cached 120 against a new 150 updates
                    // the status and reloads silently, while equal balances do nothing.
                    if (cachedStatus.getBalance() != status.getBalance()) {
                        // The config's getRewardsRepository() value selects the mode; only
                        // WITH_LEVELS passes the new earned total to updateBalance.
                        if (RewardsNavigator.getConfig(RewardsNavigator.this).getRewardsRepository().equals(RewardsLevelMode.WITH_LEVELS)) {
                            RewardsViewState repository = RewardsNavigator.getRewardsRepository(RewardsNavigator.this);
                            // In level mode the new earned_points_total is compared with the total
                            // from before, so this runs before the new status is set.
                            int earnedPointsTotal = status.getEarned_points_total();
                            repository.updateBalance(earnedPointsTotal);
                        }
                        // The new status replaces the cached one before fetching, so the next
                        // check compares against it.
                        RewardsNavigator.getRewardsRepository(RewardsNavigator.this).setStatus(status);

                        // false skips the LOADING state, so the refresh happens without a loading
                        // screen.
                        RewardsNavigator.access$fetchData(RewardsNavigator.this, false);
                    }

                }
            }

            @Override
            public void onTokenExpired() {
            }
        }), afterInMillis);
    }
}
