/*
 * Drives the rewards overview screen by listening to four streams from a shared RewardsViewState
 * and pushing progress, points, sorted achievements and monthly history to an OverviewView.
 * attachView stores the view and subscribes on the Android main thread, and detachView clears the
 * view and cancels the subscriptions. RewardsConfig picks the progress source: WITH_LEVELS
 * measures earned_points_total within the current level, otherwise balance is measured against a
 * maximum for the token provider. OnboardingPrefs, MaximumPointsPrefs and LevelPreferences hold
 * flags that decide one-off views such as the onboarding step and the membership-granted notice.
 */
package no.dravanor.loyaltyapp.components.rewards.overview;

import app.tracker.events.ShopScreenTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.threeten.bp.YearMonth;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import no.dravanor.loyaltyapp.components.rewards.RewardsActivityConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityType;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;

/**
 * Holds no display data of its own; every update reads the repository and preference stores
 * afresh.
 */
public final class OverviewPresenter {

    private final ShopScreenTracker analytics;
    private final RewardsConfig config;
    /**
     * Each Subscription field is set by attachView and reset to null by detachView.
     */
    private Subscription dataSubscription;
    private Subscription earnedPointsSubscription;
    private final LevelPreferences levelStorage;
    /**
     * Achievement type whose points are shown as the total while onboarding has not been passed.
     */
    private final String membershipGrantedType = "rewards_membership_granted";
    private final MaximumPointsPrefs maximumPointsStorage;
    private final OnboardingPrefs onboardingStorage;
    private Subscription pointsSubscription;
    private final RewardsViewState repository;
    private Subscription statusSubscription;
    /**
     * Null before attachView and after detachView; most view calls read this field and skip when
     * it is null.
     */
    private OverviewView view;

    /**
     * Intrinsics throws if any argument is null.
     */
    public OverviewPresenter(RewardsViewState rewardsViewState,
            OnboardingPrefs onboardingPrefs, MaximumPointsPrefs maximumPointsPrefs,
            LevelPreferences levelPreferences,
            ShopScreenTracker shopScreenTracker, RewardsConfig rewardsConfig) {
        Intrinsics.checkParameterIsNotNull(rewardsViewState, "repository");
        Intrinsics.checkParameterIsNotNull(onboardingPrefs, "onboardingStorage");
        Intrinsics.checkParameterIsNotNull(maximumPointsPrefs, "maximumPointsStorage");
        Intrinsics.checkParameterIsNotNull(levelPreferences, "levelStorage");
        Intrinsics.checkParameterIsNotNull(shopScreenTracker, "analytics");
        Intrinsics.checkParameterIsNotNull(rewardsConfig, "config");
        this.repository = rewardsViewState;
        this.onboardingStorage = onboardingPrefs;
        this.maximumPointsStorage = maximumPointsPrefs;
        this.levelStorage = levelPreferences;
        this.analytics = shopScreenTracker;
        this.config = rewardsConfig;
    }

    // Returns the progress towards the next level in percent; the view is only updated when skipViewUpdate is false.
    private final int calculateLevelProgress(int points, boolean skipViewUpdate) {
        // The level reached for these points selects one of three branches: last level, level 1,
        // or any other level.
        int levelForPoints = this.repository.getLevelForPoints(points);
        // The last level has no next threshold, so progress is pinned at 100 and only the level
        // name is shown.
        if (this.repository.isLastLevel(levelForPoints)) {
            if (!skipViewUpdate) {
                OverviewView overviewView = this.view;
                if (overviewView != null) {
                    overviewView.showLevelName(String.valueOf(levelForPoints));
                }
            }
            return 100;
        } else if (levelForPoints == 1) {
            if (!skipViewUpdate) {
                OverviewView overviewView2 = this.view;
                if (overviewView2 != null) {
                    // Passes the points still needed, then the current and next level numbers as
                    // strings.
                    overviewView2.showLevelRange(this.repository.getPointsToNextLevel(levelForPoints, points), String.valueOf(levelForPoints), String.valueOf(levelForPoints + 1));
                }
            }
            // Level 1 uses zero as its base: with level 2 starting at 500 points and 200 points
            // held, 200*100/500 gives 40. Integer division truncates.
            return (points * 100) / this.repository.getPointsForLevel(levelForPoints + 1);
        } else {
            if (!skipViewUpdate) {
                OverviewView overviewView3 = this.view;
                if (overviewView3 != null) {
                    overviewView3.showLevelRange(this.repository.getPointsToNextLevel(levelForPoints, points), String.valueOf(levelForPoints), String.valueOf(levelForPoints + 1));
                }
            }
            // Other levels measure from their own threshold: level 2 at 500, level 3 at 1500 and
            // 1000 points give (1000-500)*100/(1500-500) = 50.
            return ((points - this.repository.getPointsForLevel(levelForPoints)) * 100) / (this.repository.getPointsForLevel(levelForPoints + 1) - this.repository.getPointsForLevel(levelForPoints));
        }
    }

    /**
     * Percentage of the configured maximum for the token provider, capped at 100.
     */
    private final int calculatePointsProgress(int points) {
        // Zero returns early without querying the maximum.
        if (points == 0) {
            return 0;
        }
        int maximumPoints = this.repository.getMaximumPoints(this.config.getTokenProvider());
        // At or above the maximum the bar is full, which keeps the result from going past 100.
        if (maximumPoints <= points) {
            return 100;
        }
        // Example: 250 of a 1000-point maximum gives 25; integer division truncates.
        return (points * 100) / maximumPoints;
    }

    /**
     * Renders achievements by type, largest total first, then the monthly history starting at the
     * membership start.
     */
    private final void showAchievements(AchievementsSummaryRRO achievementsSummaryRRO) {
        // The padding branch reads indexes 0 to 2 of the missing types, so it expects at least
        // three activity types absent from the summary.
        if (achievementsSummaryRRO.getAchievements_by_type().size() < 3) {
            // Fill up with zero entries for activity types that have no achievements yet.
            Iterable almostAll = RewardsActivityConfig.getActivityTypes();
            Collection arrayList = new ArrayList();
            for (Object next : almostAll) {
                RewardsActivityType rewardsActivityType = (RewardsActivityType) next;
                List<AchievementByTypeRRO> achievements_by_type = achievementsSummaryRRO.getAchievements_by_type();
                boolean missing = true;
                for (AchievementByTypeRRO type : achievements_by_type) {
                    if (Intrinsics.areEqual(rewardsActivityType.getApiName(), type.getType())) {
                        missing = false;
                        break;
                    }
                }
                if (missing) {
                    arrayList.add(next);
                }
            }
            // Only the first three missing types, in getActivityTypes order, are added: a summary
            // with two types becomes five entries.
            List missingTypes = kotlin.collections.CollectionsKt.take(arrayList, 3);
            // Works on a mutable copy, leaving the summary's own list as it was.
            List allAchievements = kotlin.collections.CollectionsKt.toMutableList(achievementsSummaryRRO.getAchievements_by_type());
            // Padded entries carry a zero total, so they sort after every type with a positive
            // total.
            allAchievements.add(new AchievementByTypeRRO(((RewardsActivityType) missingTypes.get(0)).getApiName(), 0, 0));
            allAchievements.add(new AchievementByTypeRRO(((RewardsActivityType) missingTypes.get(1)).getApiName(), 0, 0));
            allAchievements.add(new AchievementByTypeRRO(((RewardsActivityType) missingTypes.get(2)).getApiName(), 0, 0));
            OverviewView overviewView = this.view;
            if (overviewView != null) {
                // Highest total amount earned first.
                overviewView.showAchievementsByType(kotlin.collections.CollectionsKt.sortedWith(allAchievements, new Comparator<AchievementByTypeRRO>() {
                    @Override
                    public final int compare(AchievementByTypeRRO first, AchievementByTypeRRO second) {
                        return kotlin.comparisons.ComparisonsKt.compareValues(second.getTotal_amount_earned(), first.getTotal_amount_earned());
                    }
                }));
            }
        } else {
            OverviewView overviewView2 = this.view;
            if (overviewView2 != null) {
                // Same descending order as the padded branch; sortedWith is stable, so equal
                // totals keep the summary order.
                overviewView2.showAchievementsByType(kotlin.collections.CollectionsKt.sortedWith(achievementsSummaryRRO.getAchievements_by_type(), new Comparator<AchievementByTypeRRO>() {
                    @Override
                    public final int compare(AchievementByTypeRRO first, AchievementByTypeRRO second) {
                        return kotlin.comparisons.ComparisonsKt.compareValues(second.getTotal_amount_earned(), first.getTotal_amount_earned());
                    }
                }));
            }
        }
        // A month is kept when its last day is not before the membership start, so a membership
        // that began mid-month still shows that month.
        org.threeten.bp.LocalDate membershipStartDate = this.repository.getMembershipStartDate();
        Iterable<AchievementByMonthRRO> achievements_by_month = achievementsSummaryRRO.getAchievements_by_month();
        Collection arrayList2 = new ArrayList();
        for (AchievementByMonthRRO monthAchievement : achievements_by_month) {
            if (!membershipStartDate.isAfter(YearMonth.of(monthAchievement.getYear(), monthAchievement.getMonth()).atEndOfMonth())) {
                arrayList2.add(monthAchievement);
            }
        }
        // Pad the front with empty months so that at least six months are shown.
        LinkedList linkedList = new LinkedList();
        kotlin.collections.CollectionsKt.toCollection(arrayList2, linkedList);
        while (linkedList.size() < 6) {
            linkedList.addFirst(new AchievementByMonthRRO(0, 0, 0, 0));
        }
        OverviewView overviewView = this.view;
        if (overviewView != null) {
            // Reversing puts the list's final month first, then six are taken: a,b,c,d padded to
            // 0,0,a,b,c,d become d,c,b,a,0,0, while eight months keep only the last six.
            overviewView.showMonthlyAchievements(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.reversed(linkedList), 6));
        }
    }

    /**
     * Shows either the onboarding state or the real progress for a status, and updates the
     * maximum-points and level flags.
     */
    private final void showStatus(StatusRRO statusRRO) {
        int membershipPoints;
        // Membership bonus points come from the first info achievement whose type equals
        // membershipGrantedType; no info, no list or no match gives 0.
        RewardsInfoRRO info = this.repository.getInfo();
        if (info != null) {
            Iterable<RewardAchievementInfoRRO> achievements = info.getAchievements();
            if (achievements != null) {
                RewardAchievementInfoRRO rewardAchievementInfoRRO = null;
                Iterator<RewardAchievementInfoRRO> it = achievements.iterator();
                while (it.hasNext()) {
                    RewardAchievementInfoRRO next = it.next();
                    if (Intrinsics.areEqual(next.getType(), this.membershipGrantedType)) {
                        rewardAchievementInfoRRO = next;
                        break;
                    }
                }
                membershipPoints = rewardAchievementInfoRRO != null ? rewardAchievementInfoRRO.getPoints() : 0;
            } else {
                membershipPoints = 0;
            }
        } else {
            membershipPoints = 0;
        }
        // A positive balance marks onboarding passed before the check below, so this status
        // already skips the onboarding branch.
        if (statusRRO.getBalance() > 0) {
            this.onboardingStorage.markPassed();
        }
        // While onboarding is not passed the bar stays at 0, the membership bonus is shown as the
        // total and onboarding step 1 is set.
        if (this.onboardingStorage.isNotPassed()) {
            OverviewView overviewView = this.view;
            if (overviewView != null) {
                overviewView.showProgress(0, 0);
            }
            OverviewView overviewView2 = this.view;
            if (overviewView2 != null) {
                overviewView2.showTotalPoints(membershipPoints);
            }
            OverviewView overviewView3 = this.view;
            if (overviewView3 != null) {
                overviewView3.setOnboardingStep(1);
            }
        } else {
            // WITH_LEVELS uses earned_points_total and also updates the level label through
            // calculateLevelProgress; otherwise the balance is measured against the maximum.
            int calculateLevelProgress = this.config.getRewardsRepository().equals(RewardsLevelMode.WITH_LEVELS) ? calculateLevelProgress(statusRRO.getEarned_points_total(), false) : calculatePointsProgress(statusRRO.getBalance());
            OverviewView overviewView4 = this.view;
            if (overviewView4 != null) {
                overviewView4.showProgress(calculateLevelProgress, statusRRO.getBalance());
            }
            // The membership-granted notice shows once per crossing: in WITHOUT_LEVELS mode the
            // flag is set when the balance reaches the maximum and reset when it drops below, so a
            // later crossing shows it again.
            if (this.maximumPointsStorage.isNotReached()) {
                if (statusRRO.getBalance() >= this.repository.getMaximumPoints(this.config.getTokenProvider()) && this.config.getRewardsRepository().equals(RewardsLevelMode.WITHOUT_LEVELS)) {
                    OverviewView overviewView5 = this.view;
                    if (overviewView5 != null) {
                        overviewView5.showMembershipGranted();
                    }
                    this.maximumPointsStorage.markReached();
                }
            } else if (statusRRO.getBalance() < this.repository.getMaximumPoints(this.config.getTokenProvider()) && this.config.getRewardsRepository().equals(RewardsLevelMode.WITHOUT_LEVELS)) {
                this.maximumPointsStorage.reset();
            }
            // When updateLevel returns true, membership visibility is set from whether the reached
            // level is the last.
            if (this.levelStorage.updateLevel(this.repository.getReachedLevel())) {
                OverviewView overviewView6 = this.view;
                if (overviewView6 != null) {
                    overviewView6.setMembershipVisible(this.repository.isLastLevel(this.repository.getReachedLevel()));
                }
            }
        }
    }

    /**
     * Intrinsics throws on a null view before anything is stored or subscribed.
     */
    public final void attachView(OverviewView overviewView) {
        Intrinsics.checkParameterIsNotNull(overviewView, "view");
        this.view = overviewView;
        // All four subscriptions are stored so detachView can unsubscribe them.
        this.statusSubscription = this.repository.getStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StatusRRO>() {
                    @Override
                    public final void call(StatusRRO status) {
                        OverviewPresenter overviewPresenter = OverviewPresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(status, "status");
                        overviewPresenter.showStatus(status);
                        OverviewPresenter overviewPresenter2 = OverviewPresenter.this;
                        // Achievements are read from the repository, not carried by the status
                        // emission.
                        AchievementsSummaryRRO achievements = OverviewPresenter.this.repository.getAchievements();
                        if (achievements == null) {
                            // A status emission requires achievements to be loaded; if they are
                            // null, Intrinsics.throwNpe() throws.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        overviewPresenter2.showAchievements(achievements);
                    }
                });
        // Data changes only redraw achievements; a null summary throws here as in the status
        // callback.
        this.dataSubscription = this.repository.getDataChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public final void call(Object obj) {
                        OverviewPresenter overviewPresenter = OverviewPresenter.this;
                        AchievementsSummaryRRO achievements = OverviewPresenter.this.repository.getAchievements();
                        if (achievements == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        overviewPresenter.showAchievements(achievements);
                    }
                });
        // Balance changes arrive as a pair whose first and second values are the start and end of
        // the animated range.
        this.pointsSubscription = this.repository.getBalanceChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<kotlin.Pair<Integer, Integer>>() {
                    @Override
                    public final void call(kotlin.Pair<Integer, Integer> balanceChange) {
                        // Progress animation and the maximum-points flag apply in WITHOUT_LEVELS
                        // mode only; showPointsRange below runs in every mode.
                        if (OverviewPresenter.this.config.getRewardsRepository().equals(RewardsLevelMode.WITHOUT_LEVELS)) {
                            int fromProgress = OverviewPresenter.this.calculatePointsProgress(((Number) balanceChange.getFirst()).intValue());
                            int toProgress = OverviewPresenter.this.calculatePointsProgress(((Number) balanceChange.getSecond()).intValue());
                            // A drop in progress restarts the animation at 0: 800 to 300 of a 1000
                            // maximum gives 80 and 30, so the range shown is 0 to 30.
                            int startProgress = toProgress >= fromProgress ? fromProgress : 0;
                            OverviewView currentView = OverviewPresenter.this.view;
                            if (currentView != null) {
                                currentView.showProgressRange(startProgress, toProgress);
                            }
                            // Same flag handling as in showStatus, applied to the second value of
                            // the pair.
                            if (OverviewPresenter.this.maximumPointsStorage.isNotReached()) {
                                if (((Number) balanceChange.getSecond()).intValue() >= OverviewPresenter.this.repository.getMaximumPoints(OverviewPresenter.this.config.getTokenProvider()) && OverviewPresenter.this.config.getRewardsRepository().equals(RewardsLevelMode.WITHOUT_LEVELS)) {
                                    // This is the view passed to attachView, captured by the
                                    // callback, not the current view field.
                                    if (overviewView != null) {
                                        overviewView.showMembershipGranted();
                                    }
                                    OverviewPresenter.this.maximumPointsStorage.markReached();
                                }
                            } else if (((Number) balanceChange.getSecond()).intValue() < OverviewPresenter.this.repository.getMaximumPoints(OverviewPresenter.this.config.getTokenProvider()) && OverviewPresenter.this.config.getRewardsRepository().equals(RewardsLevelMode.WITHOUT_LEVELS)) {
                                OverviewPresenter.this.maximumPointsStorage.reset();
                            }
                        }
                        OverviewView currentView2 = OverviewPresenter.this.view;
                        if (currentView2 != null) {
                            currentView2.showPointsRange(((Number) balanceChange.getFirst()).intValue(), ((Number) balanceChange.getSecond()).intValue());
                        }
                    }
                });
        // Earned-point changes drive level progress in WITH_LEVELS mode only.
        this.earnedPointsSubscription = this.repository.getEarnedPointsChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<kotlin.Pair<Integer, Integer>>() {
                    @Override
                    public final void call(kotlin.Pair<Integer, Integer> earnedPointsChange) {
                        if (OverviewPresenter.this.config.getRewardsRepository().equals(RewardsLevelMode.WITH_LEVELS)) {
                            // The start value skips view updates so only the target level's label
                            // or range is shown.
                            int fromProgress = OverviewPresenter.this.calculateLevelProgress(((Number) earnedPointsChange.getFirst()).intValue(), true);
                            int toProgress = OverviewPresenter.this.calculateLevelProgress(((Number) earnedPointsChange.getSecond()).intValue(), false);
                            // Moving up a level can lower the percentage, for example 90 percent
                            // of level 1 to 10 percent of level 2; the range then starts at 0.
                            int startProgress = toProgress >= fromProgress ? fromProgress : 0;
                            OverviewView currentView = OverviewPresenter.this.view;
                            if (currentView != null) {
                                currentView.showProgressRange(startProgress, toProgress);
                            }
                            if (OverviewPresenter.this.levelStorage.updateLevel(OverviewPresenter.this.repository.getReachedLevel())) {
                                // Also uses the view captured from attachView rather than the
                                // field.
                                if (overviewView != null) {
                                    overviewView.setMembershipVisible(OverviewPresenter.this.repository.isLastLevel(OverviewPresenter.this.repository.getReachedLevel()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The view is cleared first so callbacks still queued that read the field find null; each
     * subscription is then cancelled and nulled, so a second call finds nothing to cancel.
     */
    public final void detachView() {
        this.view = null;
        this.analytics.flush();
        Subscription statusSub = this.statusSubscription;
        if (statusSub != null) {
            statusSub.unsubscribe();
        }
        this.statusSubscription = null;
        Subscription pointsSub = this.pointsSubscription;
        if (pointsSub != null) {
            pointsSub.unsubscribe();
        }
        this.pointsSubscription = null;
        Subscription dataSub = this.dataSubscription;
        if (dataSub != null) {
            dataSub.unsubscribe();
        }
        this.dataSubscription = null;
        Subscription earnedPointsSub = this.earnedPointsSubscription;
        if (earnedPointsSub != null) {
            earnedPointsSub.unsubscribe();
        }
        this.earnedPointsSubscription = null;
    }

    /**
     * Returns the attached view, or null when none is attached.
     */
    public final OverviewView getView() {
        return this.view;
    }

    /**
     * Ends onboarding: computes progress for the current mode, with 0 points when no status is
     * cached, marks onboarding passed, sets step 0 and shows progress with the balance. In
     * WITH_LEVELS mode the level label is updated too.
     */
    public final void refreshProgress() {
        int progress;
        if (this.config.getRewardsRepository().equals(RewardsLevelMode.WITH_LEVELS)) {
            StatusRRO status = this.repository.getStatus();
            progress = calculateLevelProgress(status != null ? status.getEarned_points_total() : 0, false);
        } else {
            StatusRRO status = this.repository.getStatus();
            progress = calculatePointsProgress(status != null ? status.getBalance() : 0);
        }
        this.onboardingStorage.markPassed();
        OverviewView overviewView = this.view;
        if (overviewView != null) {
            overviewView.setOnboardingStep(0);
        }
        OverviewView overviewView2 = this.view;
        if (overviewView2 != null) {
            StatusRRO status = this.repository.getStatus();
            overviewView2.showProgress(progress, status != null ? status.getBalance() : 0);
        }
    }

    /**
     * Logs the overview as shown, then redraws from cached status and achievements; unlike the
     * status stream, a missing value is skipped rather than thrown on.
     */
    public final void refresh() {
        this.analytics.trackOverviewShown();
        StatusRRO status = this.repository.getStatus();
        if (status != null) {
            showStatus(status);
        }
        AchievementsSummaryRRO achievements = this.repository.getAchievements();
        if (achievements != null) {
            showAchievements(achievements);
        }
    }

    /**
     * Logs the dismissal, then asks the view to show its error state.
     */
    public final void onOnboardingDismissed() {
        this.analytics.trackOnboardingDismissed();
        OverviewView overviewView = this.view;
        if (overviewView != null) {
            overviewView.showError();
        }
    }
}
