/*
 * Asks the server to use a reward, identified by an int id, through RewardsApiManager, and reports
 * the usage value or the failure to a UseRewardCallback. useReward does the request on the IO
 * scheduler and handles its result on the Android main thread. Errors go to handleError, where an
 * HTTP 460 response triggers a token refresh through RefreshTokenDelegate. A successful refresh
 * calls useReward again with the same id and callback. A refresh error ends in onFailure and an
 * expired token ends in onTokenExpired.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.api.rro.UseRewardRRO;

import retrofit2.HttpException;

/**
 * Interactor which is responsible for requesting usage of reward.
 *
 * @constructor apiManager - api manager that performs the request.
 * @constructor refreshTokenDelegate - handles refresh token.
 */
public final class UseRewardInteractor {
    private final RewardsApiManager apiManager;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public UseRewardInteractor(RewardsApiManager apiManager, RefreshTokenDelegate refreshTokenDelegate) {
        Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * rewardId is carried through the error path so that the request sent again after a refresh
     * targets the same reward. Any error other than HTTP 460 ends in onFailure.
     */
    private void handleError(int rewardId, Throwable e, final UseRewardCallback callback) {
        if (e instanceof HttpException && ((HttpException) e).code() == 460) {
            onMemberNotAuthorized(rewardId, callback);
        } else {
            callback.onFailure();
        }
    }

    private void onMemberNotAuthorized(final int rewardId, final UseRewardCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Sends the request again with the original id and callback, so another 460
                // response repeats this refresh cycle.
                useReward(rewardId, callback);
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

    public final void useReward(final int rewardId, final UseRewardCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The two subscribe handlers run on the main thread, after the request has run on
        // Schedulers.io().
        apiManager.userReward(rewardId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UseRewardRRO>() {
                    @Override
                    public final void call(UseRewardRRO aVoid) {
                        // Only the usage value of the response reaches the callback; the rest of
                        // UseRewardRRO is dropped.
                        callback.onSuccess(aVoid.getUsage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable error) {
                        UseRewardInteractor interactor = UseRewardInteractor.this;
                        Intrinsics.checkExpressionValueIsNotNull(error, "error");
                        interactor.handleError(rewardId, error, callback);
                    }
                });
    }
}
