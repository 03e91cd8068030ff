/*
 * Loads the rewards data by firing several rewards API calls at once and zipping their results
 * into one response object. That object is delivered to a callback on the Android main thread.
 * getAllData chooses between a full load that includes the paged status and a reduced load that
 * leaves it out, and both share one error handler. HTTP 480 is reported as the member not being in
 * the program. 460 triggers a token refresh through RefreshTokenDelegate, followed by a full
 * reload of the same page. Any other error becomes onFailure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;

import retrofit2.HttpException;

public final class GetAllDataInteractor {
    private final RewardsApiManager apiManager;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public static final Companion Companion = new Companion(null);
    /**
     * Static but not final, so the value can be reassigned; it is read on every error and exposed
     * through the Companion getter.
     */
    private static int HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM = 480;
    /**
     * Sent as per_page with every status request made by the full load.
     */
    private static int PAGE_SIZE = 10;

    public GetAllDataInteractor(RewardsApiManager apiManager, RefreshTokenDelegate refreshTokenDelegate) {
        Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * 480 goes to memberNotInRewardsProgram, 460 starts a refresh and retry, and anything else,
     * including non-HTTP errors such as IO failures, goes to onFailure. page is carried only so
     * that the retry asks for the same status page.
     */
    private final void handleError(int page, Throwable e, final GetAllDataCallback callback) {
        if ((e instanceof HttpException) && ((HttpException) e).code() == HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM) {
            callback.memberNotInRewardsProgram();
        } else if ((e instanceof HttpException) && ((HttpException) e).code() == RewardsApiManager.HTTP_STATUS_MEMBER_NOT_AUTHORIZED) {
            onMemberNotAuthorized(page, callback);
        } else {
            callback.onFailure();
        }
    }

    /**
     * After a successful refresh the reload always goes through getAllData with balanceChanged
     * true, so it includes the status call even if the failed load was the reduced one. If the
     * retried load gets 460 again, it comes back through this path. Refresh errors and an expired
     * token both end the load without a retry.
     */
    private final void onMemberNotAuthorized(final int page, final GetAllDataCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                getAllData(page, true, callback);
            }

            @Override
            public void error(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                callback.onFailure();
            }

            @Override
            public void tokenExpired() {
                callback.onTokenExpired();
            }
        });
    }

    /**
     * With balanceChanged true, five calls are zipped, status among them; with false, the call
     * goes to getAllDataAfterBalancedChanged, which skips status and uses page only for a retry.
     */
    public final void getAllData(final int page, boolean balanceChanged, final GetAllDataCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (balanceChanged) {
            // zip emits once after every source has given one item; if any source errors, the
            // whole load fails through handleError and the other results are dropped. Example:
            // page 2 requests status with page=2&per_page=10 alongside the four unpaged calls.
            Observable.zip(apiManager.getStatus(page, PAGE_SIZE), apiManager.getInfo(), apiManager.getRewards(), apiManager.getPurchasedRewards(), apiManager.getAchievementsSummary(), new Func5<StatusRRO, RewardsInfoRRO, RewardsRRO, PurchasedRewardsRRO, AchievementsSummaryRRO, AllDataResponse>() {
                @Override
                public AllDataResponse call(StatusRRO status, RewardsInfoRRO info, RewardsRRO rewards, PurchasedRewardsRRO purchasedRewards, AchievementsSummaryRRO achievements) {
                    Intrinsics.checkParameterIsNotNull(status, "status");
                    Intrinsics.checkParameterIsNotNull(info, "info");
                    Intrinsics.checkParameterIsNotNull(rewards, "rewards");
                    Intrinsics.checkParameterIsNotNull(purchasedRewards, "purchasedRewards");
                    Intrinsics.checkParameterIsNotNull(achievements, "achievements");
                    return new AllDataResponse(status, info, rewards, purchasedRewards, achievements);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AllDataResponse>() {
                @Override
                public final void call(AllDataResponse success) {
                    Intrinsics.checkExpressionValueIsNotNull(success, "success");
                    callback.onSuccess(success);
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable e) {
                    // Runs on the main thread, because observeOn comes before subscribe, so
                    // handleError and the refresh it may start are called from there.
                    GetAllDataInteractor getAllDataInteractor = GetAllDataInteractor.this;
                    int pageNumber = page;
                    Intrinsics.checkExpressionValueIsNotNull(e, "error");
                    getAllDataInteractor.handleError(pageNumber, e, callback);
                }
            });
        } else {
            getAllDataAfterBalancedChanged(page, callback);
        }
    }

    /**
     * Reduced load that zips info, rewards, purchased rewards and the achievements summary into
     * AllDataAfterBalanceChangedResponse. It is subscribed and threaded the same way as the full
     * load and handed to callback.onSuccess. Failures use the same handler, so a 460 here reloads
     * through the full path.
     */
    public final void getAllDataAfterBalancedChanged(final int page, final GetAllDataCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Observable.zip(apiManager.getInfo(), apiManager.getRewards(), apiManager.getPurchasedRewards(), apiManager.getAchievementsSummary(), new Func4<RewardsInfoRRO, RewardsRRO, PurchasedRewardsRRO, AchievementsSummaryRRO, AllDataAfterBalanceChangedResponse>() {
            @Override
            public AllDataAfterBalanceChangedResponse call(RewardsInfoRRO info, RewardsRRO rewards, PurchasedRewardsRRO purchasedRewards, AchievementsSummaryRRO achievements) {
                Intrinsics.checkParameterIsNotNull(info, "info");
                Intrinsics.checkParameterIsNotNull(rewards, "rewards");
                Intrinsics.checkParameterIsNotNull(purchasedRewards, "purchasedRewards");
                Intrinsics.checkParameterIsNotNull(achievements, "achievements");
                return new AllDataAfterBalanceChangedResponse(info, rewards, purchasedRewards, achievements);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AllDataAfterBalanceChangedResponse>() {
            @Override
            public final void call(AllDataAfterBalanceChangedResponse success) {
                Intrinsics.checkExpressionValueIsNotNull(success, "success");
                callback.onSuccess(success);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                GetAllDataInteractor getAllDataInteractor = GetAllDataInteractor.this;
                int pageNumber = page;
                Intrinsics.checkExpressionValueIsNotNull(e, "error");
                getAllDataInteractor.handleError(pageNumber, e, callback);
            }
        });
    }

    /**
     * Exposes the two static values through getters that return the fields' current values.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getHTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM() {
            return GetAllDataInteractor.HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM;
        }

        public final int getPAGE_SIZE() {
            return GetAllDataInteractor.PAGE_SIZE;
        }
    }
}
