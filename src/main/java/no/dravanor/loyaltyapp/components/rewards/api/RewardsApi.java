/*
 * Retrofit service interface for the rewards-program endpoints, each returning an RxJava
 * Observable of its response model. Every method sends the same fixed product header, taken from
 * the nested Companion's constant so that it is a compile-time string usable inside the
 * annotation. The member-scoped paths sit under members/me, so no member id is passed as a
 * parameter.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import okhttp3.ResponseBody;

import rx.Observable;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsApi {

    /**
     * Holds the same value as the Companion constant; the annotations below use the Companion
     * copy.
     */
    String PRODUCT_HEADER = "X-Product-Name: android";

    public static final Companion companion = Companion.INSTANCE;
    static final class Companion {

        static final Companion INSTANCE = new Companion();
        private Companion() { }

        public static final String PRODUCT_HEADER = "X-Product-Name: android";
    }

    @Headers({Companion.PRODUCT_HEADER})
    @GET("rewards-program/info")
    Observable<RewardsInfoRRO> getInfo();

    /**
     * page and per_page go out as query parameters; GetAllDataInteractor passes a per_page of 10.
     */
    @Headers({Companion.PRODUCT_HEADER})
    @GET("members/me/rewards-program/status")
    Observable<StatusRRO> getStatus(@Query("page") int page, @Query("per_page") int per_page);

    @Headers({Companion.PRODUCT_HEADER})
    @GET("members/me/rewards-program/rewards")
    Observable<RewardsRRO> getRewards();

    @Headers({Companion.PRODUCT_HEADER})
    @GET("members/me/rewards-program/rewards/purchased")
    Observable<PurchasedRewardsRRO> getPurchasedRewards();

    @Headers({Companion.PRODUCT_HEADER})
    @GET("members/me/rewards-program/status/achievements_summary")
    Observable<AchievementsSummaryRRO> getAchievementsSummary();

    /**
     * join and leave emit Void, so callers learn only whether the call succeeded, not any body.
     */
    @Headers({Companion.PRODUCT_HEADER})
    @POST("members/me/rewards-program/join")
    Observable<Void> join();

    @Headers({Companion.PRODUCT_HEADER})
    @DELETE("members/me/rewards-program/leave")
    Observable<Void> leave();

    /**
     * id is substituted into the path; purchaseReward hands back the raw ResponseBody unparsed,
     * while useReward is mapped to UseRewardRRO.
     */
    @Headers({Companion.PRODUCT_HEADER})
    @POST("members/me/rewards-program/rewards/{id}/purchase")
    Observable<ResponseBody> purchaseReward(@Path("id") int id);

    @Headers({Companion.PRODUCT_HEADER})
    @POST("members/me/rewards-program/rewards/{id}/use")
    Observable<UseRewardRRO> useReward(@Path("id") int id);

}
