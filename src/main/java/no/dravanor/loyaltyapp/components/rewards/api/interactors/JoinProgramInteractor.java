/*
 * Joins the current member to the rewards program. The join request is subscribed on the IO
 * scheduler, and the outcome is reported to a callback on the Android main thread. A 460 response
 * triggers a token refresh through RefreshTokenDelegate, and a successful refresh sends the join
 * again with the same callback. A refresh error becomes onFailure, and an expired token becomes
 * onTokenExpired.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

import retrofit2.HttpException;

public final class JoinProgramInteractor {
    private final RewardsApiManager apiManager;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public JoinProgramInteractor(RewardsApiManager apiManager, RefreshTokenDelegate refreshTokenDelegate) {
        Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * Only 460 is singled out; every other HTTP code and every non-HTTP error, such as an IO
     * failure, ends in onFailure.
     */
    private final void handleError(Throwable e, JoinProgramCallback callback) {
        if ((e instanceof HttpException) && ((HttpException) e).code() == RewardsApiManager.HTTP_STATUS_MEMBER_NOT_AUTHORIZED) {
            onMemberNotAuthorized(callback);
        } else {
            callback.onFailure();
        }
    }

    private final void onMemberNotAuthorized(final JoinProgramCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // A retried join that again gets 460 comes back through handleError and starts
                // another refresh.
                join(callback);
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

    public final void join(final JoinProgramCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The Void item is ignored; onSuccess fires for each item the join Observable emits.
        apiManager.join().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public final void call(Void success) {
                callback.onSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                JoinProgramInteractor joinProgramInteractor = JoinProgramInteractor.this;
                Intrinsics.checkExpressionValueIsNotNull(e, "error");
                joinProgramInteractor.handleError(e, callback);
            }
        });
    }
}
