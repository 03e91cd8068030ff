/*
 * Caches the rewards data loaded for the signed-in member (status, program info, reward catalogue,
 * achievements and purchased rewards) and broadcasts changes through Rx PublishSubjects that
 * screens subscribe to. applyAllData and applyBalanceChangedData replace the cached data in bulk
 * and record which member it belongs to. isDataLoaded compares that member with the current
 * session to decide whether the cache can be reused. The level helpers walk the level list of the
 * program info to map points to levels and back. setStatus and updateBalance compare old values
 * against new ones, so they emit only on a real change.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataAfterBalanceChangedResponse;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.AllDataResponse;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardInfoLevelsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardInfoTierRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardSortOrder;

public final class RewardsViewState {
    private AchievementsSummaryRRO achievements;
    private final SessionProvider sessionProvider;
    /**
     * Member id that the cached data belongs to. It is null when no session existed at
     * construction, and after clear.
     */
    private Integer userId;
    /**
     * PublishSubjects replay nothing, so a subscriber only sees what is emitted after it
     * subscribes.
     */
    private final rx.subjects.PublishSubject<Object> pointsChanges;
    private final rx.subjects.PublishSubject<Object> rewardsChanges;
    /**
     * Fed by both applyAllData and appendTransactions, whereas statusChanges is fed only by
     * appendTransactions.
     */
    private final rx.subjects.PublishSubject<StatusRRO> statusSubject;
    /**
     * Emits pairs of old balance and new balance from setStatus.
     */
    private final rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> balanceChanges;
    /**
     * Fed only by applyBalanceChangedData, with a plain Object acting as a bare signal that
     * carries no data.
     */
    private final rx.subjects.PublishSubject<Object> dataChanges;
    /**
     * Emits pairs of old earned total and new value from updateBalance.
     */
    private final rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> earnedPointsChanges;
    private final rx.subjects.PublishSubject<StatusRRO> statusChanges;
    private StatusRRO status;
    /**
     * Starts at 30 and is replaced by the info's value whenever either apply method runs.
     */
    private int rewardActivationTime;
    private PurchasedRewardsRRO purchasedRewards;
    private RewardsInfoRRO info;
    private RewardsRRO rewards;

    /**
     * Reads the session once, so userId belongs to whoever is signed in when the object is built.
     */
    public RewardsViewState(SessionProvider sessionProvider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sessionProvider, "sessionProvider");
        this.sessionProvider = sessionProvider;
        AuthToken authToken = this.sessionProvider.getSession();
        this.userId = authToken != null ? Integer.valueOf(authToken.getMemberId()) : null;
        this.rewardActivationTime = 30;
        rx.subjects.PublishSubject<Object> b_2Var = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var, "PublishSubject.create()");
        this.pointsChanges = b_2Var;
        rx.subjects.PublishSubject<Object> b_2Var2 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var2, "PublishSubject.create()");
        this.rewardsChanges = b_2Var2;
        rx.subjects.PublishSubject<StatusRRO> b_2Var3 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var3, "PublishSubject.create()");
        this.statusSubject = b_2Var3;
        rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> b_2Var4 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var4, "PublishSubject.create()");
        this.balanceChanges = b_2Var4;
        rx.subjects.PublishSubject<Object> b_2Var5 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var5, "PublishSubject.create()");
        this.dataChanges = b_2Var5;
        rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> b_2Var6 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var6, "PublishSubject.create()");
        this.earnedPointsChanges = b_2Var6;
        rx.subjects.PublishSubject<StatusRRO> b_2Var7 = rx.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(b_2Var7, "PublishSubject.create()");
        this.statusChanges = b_2Var7;
    }

    /**
     * Compares against the earned points total of the status still stored, so it is called before
     * the new status is set; the emitted pair is old earned total then new value, e.g. 120 and 150.
     */
    public final void updateBalance(int newBalance) {
        StatusRRO statusRRO = this.status;
        // A missing status counts as 0, so the first nonzero value emits, for example 0 and 150.
        int earned_points_total = statusRRO != null ? statusRRO.getEarned_points_total() : 0;
        if (earned_points_total != newBalance) {
            this.earnedPointsChanges.onNext(new kotlin.Pair<>(Integer.valueOf(earned_points_total), Integer.valueOf(newBalance)));
        }
    }

    /**
     * Updates the matching purchased reward in place, taking the first one whose id matches. If
     * there is no purchased data, no reward list or no match, nothing changes, and no subject
     * emits in any case.
     */
    public final void setPurchasedRewardUsage(int rewardId, PurchasedRewardUsageRRO usage) {
        PurchasedRewardRRO purchasedRewardRRO;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(usage, "usage");
        PurchasedRewardsRRO purchasedRewardsRRO = this.purchasedRewards;
        if (purchasedRewardsRRO != null) {
            Iterable rewards = purchasedRewardsRRO.getRewards();
            if (rewards != null) {
                Iterator it = rewards.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        purchasedRewardRRO = null;
                        break;
                    }
                    purchasedRewardRRO = (PurchasedRewardRRO) it.next();
                    if (purchasedRewardRRO.getId() == rewardId) {
                        break;
                    }
                }
                if (purchasedRewardRRO != null) {
                    purchasedRewardRRO.setUsage(usage);
                }
            }
        }
    }

    /**
     * Extends the stored status's own transaction list with the transactions of newStatus and
     * ignores its other fields. Both status subjects then emit the stored status object, not
     * newStatus.
     */
    public final void appendTransactions(StatusRRO newStatus) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newStatus, "newStatus");
        StatusRRO statusRRO = this.status;
        if (statusRRO != null) {
            List<TransactionRRO> transactions = statusRRO.getTransactions();
            if (transactions != null) {
                // Needs a modifiable list, and holders of the stored status see the added entries
                // because the same list object is kept.
                transactions.addAll(newStatus.getTransactions());
            }
        }
        this.statusSubject.onNext(this.status);
        this.statusChanges.onNext(this.status);
    }

    public final AchievementsSummaryRRO getAchievements() {
        return this.achievements;
    }

    public final int getRewardActivationTime() {
        return this.rewardActivationTime;
    }

    public final rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> getBalanceChanges() {
        return this.balanceChanges;
    }

    /**
     * Returns the highest price in the reward catalogue for BY_HIGHEST_REWARD_PRICE, and the
     * levels program's maximum_points for any other order. It throws when the catalogue is not
     * loaded in the first case, and returns 0 without a levels program in the second.
     */
    public final int getMaximumPoints(RewardSortOrder maximumPointsType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(maximumPointsType, "maximumPointsType");
        int i = 0;
        if (maximumPointsType.equals(RewardSortOrder.BY_HIGHEST_REWARD_PRICE)) {
            RewardsRRO rewardsRRO = this.rewards;
            if (rewardsRRO == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // Keeps a running maximum starting at 0. For example, prices 50, 200 and 120 give 200,
            // and an empty catalogue gives 0.
            for (RewardRRO rewardRRO : rewardsRRO.getRewards()) {
                if (rewardRRO.getPrice() > i) {
                    i = rewardRRO.getPrice();
                }
            }
        } else {
            RewardsInfoRRO rewardsInfoRRO = this.info;
            // Without info or a levels program the result stays 0.
            if ((rewardsInfoRRO != null ? rewardsInfoRRO.getLevels_program() : null) != null) {
                RewardsInfoRRO rewardsInfoRRO2 = this.info;
                if (rewardsInfoRRO2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                i = rewardsInfoRRO2.getLevels_program().getMaximum_points();
            }
        }
        return i;
    }

    // Number of levels whose threshold the total earned points have reached
    public final int getReachedLevel() {
        RewardInfoTierRRO levels_program;
        List<RewardInfoLevelsRRO> list = null;
        RewardsInfoRRO rewardsInfoRRO = this.info;
        if (rewardsInfoRRO != null && (levels_program = rewardsInfoRRO.getLevels_program()) != null) {
            list = levels_program.getLevels();
        }
        int i = 0;
        if (list != null) {
            StatusRRO statusRRO = this.status;
            // Without a status there is nothing to compare against, so the result is 0.
            if ((statusRRO != null ? Integer.valueOf(statusRRO.getEarned_points_total()) : null) != null) {
                RewardsInfoRRO rewardsInfoRRO2 = this.info;
                if (rewardsInfoRRO2 == null) {
                    return 0;
                }
                RewardInfoTierRRO levels_program2 = rewardsInfoRRO2.getLevels_program();
                if (levels_program2 == null) {
                    return 0;
                }
                List<RewardInfoLevelsRRO> levels = levels_program2.getLevels();
                if (levels == null) {
                    return 0;
                }
                Iterator<RewardInfoLevelsRRO> it = levels.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    RewardInfoLevelsRRO next = it.next();
                    // The result is the 1-based position of the last level, in list order, whose
                    // threshold is at most the earned total. For example, thresholds 0, 100 and
                    // 300 with 150 earned give 2.
                    int i3 = i2 + 1;
                    // Guards the index counter, which could only go negative after more than
                    // Integer.MAX_VALUE elements.
                    if (i2 < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    int points_threshold = next.getPoints_threshold();
                    StatusRRO statusRRO2 = this.status;
                    if (statusRRO2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    if (points_threshold <= statusRRO2.getEarned_points_total()) {
                        i = i3;
                    }
                    i2 = i3;
                }
                return i;
            }
        }
        return 0;
    }

    public final rx.subjects.PublishSubject<Object> getDataChanges() {
        return this.dataChanges;
    }

    public final rx.subjects.PublishSubject<Object> getRewardsChanges() {
        return this.rewardsChanges;
    }

    public final RewardsInfoRRO getInfo() {
        return this.info;
    }

    /**
     * Performs the same walk as getReachedLevel but for an arbitrary points value. For example,
     * thresholds 0, 100 and 300 with 300 points give 3. It returns 0 when the levels are missing
     * or no threshold is reached, such as a first threshold of 50 with 10 points.
     */
    public final int getLevelForPoints(int points) {
        RewardInfoTierRRO levels_program;
        List<RewardInfoLevelsRRO> list = null;
        RewardsInfoRRO rewardsInfoRRO = this.info;
        if (rewardsInfoRRO != null && (levels_program = rewardsInfoRRO.getLevels_program()) != null) {
            list = levels_program.getLevels();
        }
        if (list == null) {
            return 0;
        }
        int i = 0;
        RewardsInfoRRO rewardsInfoRRO2 = this.info;
        if (rewardsInfoRRO2 == null) {
            return 0;
        }
        RewardInfoTierRRO levels_program2 = rewardsInfoRRO2.getLevels_program();
        if (levels_program2 == null) {
            return 0;
        }
        List<RewardInfoLevelsRRO> levels = levels_program2.getLevels();
        if (levels == null) {
            return 0;
        }
        Iterator<RewardInfoLevelsRRO> it = levels.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            RewardInfoLevelsRRO next = it.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            if (next.getPoints_threshold() <= points) {
                i = i3;
            }
            i2 = i3;
        }
        return i;
    }

    /**
     * Throws when no status or no start timestamp is stored. The timestamp is parsed as an ISO
     * offset date-time, and the calendar date is taken in the string's own offset, not in the
     * device's zone.
     */
    public final org.threeten.bp.LocalDate getMembershipStartDate() {
        StatusRRO statusRRO = this.status;
        String membership_started_at = statusRRO != null ? statusRRO.getMembership_started_at() : null;
        if (membership_started_at == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        org.threeten.bp.LocalDate startDate = org.threeten.bp.OffsetDateTime.parse(membership_started_at).toLocalDate();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(startDate, "OffsetDateTime.parse(sta\u2026arted_at!!).toLocalDate()");
        return startDate;
    }

    /**
     * Matches on each level's no field, not on its position in the list. It returns 0 when no
     * level has that number or no levels are loaded.
     */
    public final int getPointsForLevel(int level) {
        RewardInfoTierRRO levels_program;
        List<RewardInfoLevelsRRO> list = null;
        RewardsInfoRRO rewardsInfoRRO = this.info;
        if (rewardsInfoRRO != null && (levels_program = rewardsInfoRRO.getLevels_program()) != null) {
            list = levels_program.getLevels();
        }
        if (list == null) {
            return 0;
        }
        RewardsInfoRRO rewardsInfoRRO2 = this.info;
        if (rewardsInfoRRO2 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        for (RewardInfoLevelsRRO rewardInfoLevelsRRO : rewardsInfoRRO2.getLevels_program().getLevels()) {
            if (rewardInfoLevelsRRO.getNo() == level) {
                return rewardInfoLevelsRRO.getPoints_threshold();
            }
        }
        return 0;
    }

    public final PurchasedRewardsRRO getPurchasedRewards() {
        return this.purchasedRewards;
    }

    /**
     * Looks up the level numbered level + 1 and subtracts points from its threshold. For example,
     * a next threshold of 300 with 150 points gives 150. The result goes negative if points
     * already exceed that threshold, and is 0 when no such level exists or no levels are loaded.
     */
    public final int getPointsToNextLevel(int level, int points) {
        RewardInfoTierRRO levels_program;
        List<RewardInfoLevelsRRO> list = null;
        RewardsInfoRRO rewardsInfoRRO = this.info;
        if (rewardsInfoRRO != null && (levels_program = rewardsInfoRRO.getLevels_program()) != null) {
            list = levels_program.getLevels();
        }
        if (list == null) {
            return 0;
        }
        RewardsInfoRRO rewardsInfoRRO2 = this.info;
        if (rewardsInfoRRO2 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        for (RewardInfoLevelsRRO rewardInfoLevelsRRO : rewardsInfoRRO2.getLevels_program().getLevels()) {
            if (rewardInfoLevelsRRO.getNo() == level + 1) {
                return rewardInfoLevelsRRO.getPoints_threshold() - points;
            }
        }
        return 0;
    }

    public final RewardsRRO getRewards() {
        return this.rewards;
    }

    public final rx.subjects.PublishSubject<Object> getPointsChanges() {
        return this.pointsChanges;
    }

    public final StatusRRO getStatus() {
        return this.status;
    }

    public final rx.subjects.PublishSubject<StatusRRO> getStatusSubject() {
        return this.statusSubject;
    }

    public final rx.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> getEarnedPointsChanges() {
        return this.earnedPointsChanges;
    }

    public final rx.subjects.PublishSubject<StatusRRO> getStatusChanges() {
        return this.statusChanges;
    }

    // Loaded data is only valid for the user it was loaded for
    public final boolean isDataLoaded() {
        Integer num = this.userId;
        AuthToken authToken = this.sessionProvider.getSession();
        boolean z = false;
        // Without a session the comparison is against 0, so the cache only counts as loaded if it
        // was stored for member id 0. status, rewards, achievements and info must all be present,
        // while purchasedRewards is not checked.
        if (kotlin.jvm.internal.Intrinsics.areEqual(num, authToken != null ? Integer.valueOf(authToken.getMemberId()) : Integer.valueOf(0)) && this.status != null && this.rewards != null && this.achievements != null && this.info != null) {
            z = true;
        }
        return z;
    }

    /**
     * Drops the cached data and the owning member but keeps rewardActivationTime, the subjects and
     * their subscribers, and emits nothing.
     */
    public final void clear() {
        this.userId = null;
        this.status = null;
        this.info = null;
        this.rewards = null;
        this.purchasedRewards = null;
        this.achievements = null;
    }

    /**
     * Compares level with the no of the last element in the list. It returns false when no levels
     * are loaded.
     */
    public final boolean isLastLevel(int level) {
        RewardInfoTierRRO levels_program;
        List<RewardInfoLevelsRRO> list = null;
        RewardsInfoRRO rewardsInfoRRO = this.info;
        if (rewardsInfoRRO != null && (levels_program = rewardsInfoRRO.getLevels_program()) != null) {
            list = levels_program.getLevels();
        }
        if (list != null) {
            RewardsInfoRRO rewardsInfoRRO2 = this.info;
            if (rewardsInfoRRO2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            List<RewardInfoLevelsRRO> levels = rewardsInfoRRO2.getLevels_program().getLevels();
            RewardsInfoRRO rewardsInfoRRO3 = this.info;
            if (rewardsInfoRRO3 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // With an empty level list the index here is -1, so get throws instead of returning
            // false.
            if (levels.get(rewardsInfoRRO3.getLevels_program().getLevels().size() - 1).getNo() == level) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes everything except status, which is left as it was, and signals through dataChanges
     * instead of statusSubject. It throws when no session exists, and it needs data.getInfo() to
     * be non-null before any field is touched.
     */
    public final void applyBalanceChangedData(AllDataAfterBalanceChangedResponse data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        AuthToken authToken = this.sessionProvider.getSession();
        if (authToken != null) {
            this.userId = Integer.valueOf(authToken.getMemberId());
            this.rewardActivationTime = data.getInfo().getReward_activation_time();
            this.info = data.getInfo();
            this.rewards = data.getRewards();
            this.achievements = data.getAchievements();
            this.purchasedRewards = data.getPurchasedRewards();
            this.dataChanges.onNext(new Object());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Replaces every cached part, including status, assigned directly so that balanceChanges does
     * not fire. statusSubject then emits the new status once. It throws when no session exists.
     */
    public final void applyAllData(AllDataResponse data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        AuthToken authToken = this.sessionProvider.getSession();
        if (authToken != null) {
            this.userId = Integer.valueOf(authToken.getMemberId());
            this.rewardActivationTime = data.getInfo().getReward_activation_time();
            this.status = data.getStatus();
            this.info = data.getInfo();
            this.rewards = data.getRewards();
            this.achievements = data.getAchievements();
            this.purchasedRewards = data.getPurchasedRewards();
            this.statusSubject.onNext(this.status);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    public final void setStatus(StatusRRO newStatus) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newStatus, "newStatus");
        StatusRRO statusRRO = this.status;
        // The old balance must be read before the status is replaced, and a missing status counts
        // as 0. A change from 120 to 90 emits 120 and 90, and an equal balance emits nothing.
        int balance = statusRRO != null ? statusRRO.getBalance() : 0;
        this.status = newStatus;
        if (balance != newStatus.getBalance()) {
            this.balanceChanges.onNext(new kotlin.Pair<>(Integer.valueOf(balance), Integer.valueOf(newStatus.getBalance())));
        }
    }
}
