/*
 * Thin layer over RewardsApi that the interactors call instead of the Retrofit interface directly.
 * Each method forwards its arguments unchanged and returns the API's Observable as is. No
 * threading or error handling happens here; callers choose schedulers and handle failures when
 * they subscribe. It also holds the status code that the interactors treat as an authorization
 * failure, which calls for a token refresh.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import rx.Observable;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

public final class RewardsApiManager {
    private final RewardsApi api;

    /**
     * JoinProgramInteractor and GetAllDataInteractor compare HttpException codes against this
     * value; on a match they refresh the token and then retry.
     */
    public static final int HTTP_STATUS_MEMBER_NOT_AUTHORIZED = 460;
    public static final Companion Companion = new Companion(null);

    public RewardsApiManager(RewardsApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }

    public final RewardsApi getApi() {
        return this.api;
    }

    public final Observable<RewardsInfoRRO> getInfo() {
        return this.api.getInfo();
    }

    /**
     * pageSize is sent as the API's per_page query parameter.
     */
    public final Observable<StatusRRO> getStatus(int page, int pageSize) {
        return this.api.getStatus(page, pageSize);
    }

    public final Observable<RewardsRRO> getRewards() {
        return this.api.getRewards();
    }

    public final Observable<PurchasedRewardsRRO> getPurchasedRewards() {
        return this.api.getPurchasedRewards();
    }

    public final Observable<AchievementsSummaryRRO> getAchievementsSummary() {
        return this.api.getAchievementsSummary();
    }

    public final Observable<Void> join() {
        return this.api.join();
    }

    public final Observable<Void> leave() {
        return this.api.leave();
    }

    public final Observable<ResponseBody> purchaseReward(int id) {
        return this.api.purchaseReward(id);
    }

    /**
     * Forwards to RewardsApi.useReward with the same id.
     */
    public final Observable<UseRewardRRO> userReward(int id) {
        return this.api.useReward(id);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
