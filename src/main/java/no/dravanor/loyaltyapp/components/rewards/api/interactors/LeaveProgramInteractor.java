/*
 * Sends a leave-program request through RewardsApiManager and reports the outcome to a
 * LeaveProgramCallback. leave does the request on the IO scheduler and handles its result on the
 * Android main thread; success goes to onSuccess, and any error goes to handleError. An HTTP 460
 * response starts a token refresh through RefreshTokenDelegate. When the refresh succeeds, leave
 * is called again with the same callback; a refresh error maps to onFailure and an expired token
 * maps to onTokenExpired.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

import retrofit2.HttpException;

/**
 * Interactor which is responsible for leaving program.
 *
 * @constructor apiManager - api manager that performs the request.
 * @constructor refreshTokenDelegate - handles refresh token.
 */
public final class LeaveProgramInteractor {
    private final RewardsApiManager apiManager;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public LeaveProgramInteractor(RewardsApiManager apiManager, RefreshTokenDelegate refreshTokenDelegate) {
        Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * Only an HttpException with status 460 takes the refresh path. Every other error, including
     * other HTTP statuses and non-HTTP failures, ends in a single onFailure call.
     */
    private void handleError(Throwable e, final LeaveProgramCallback callback) {
        if (e instanceof HttpException && ((HttpException) e).code() == 460) {
            onMemberNotAuthorized(callback);
        } else {
            callback.onFailure();
        }
    }

    private void onMemberNotAuthorized(final LeaveProgramCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Sends the whole request again with the original callback, so a second 460
                // response goes through this same refresh path again.
                leave(callback);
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

    public final void leave(final LeaveProgramCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The request runs on Schedulers.io(), and the two handlers passed to subscribe run on the
        // main thread, so onSuccess and the first error branch reach the callback there.
        apiManager.leave()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public final void call(Void aVoid) {
                        callback.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable error) {
                        LeaveProgramInteractor interactor = LeaveProgramInteractor.this;
                        Intrinsics.checkExpressionValueIsNotNull(error, "error");
                        interactor.handleError(error, callback);
                    }
                });
    }
}
