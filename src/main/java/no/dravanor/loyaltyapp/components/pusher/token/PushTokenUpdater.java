/*
 * Sends a new push token to the backend through PusherTokenService. The call goes through the
 * retry transformer inherited from TokenRefreshRetry, which is built from the RefreshTokenDelegate
 * given to the constructor. The response body is thrown away, so callers learn only whether the
 * update completed or failed.
 */
package no.dravanor.loyaltyapp.components.pusher.token;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import app.auth.refresh.TokenRefreshRetry;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.pusher.api.PusherTokenService;

public final class PushTokenUpdater extends TokenRefreshRetry<ResponseBody> {
    private final PusherTokenService apiManager;

    public PushTokenUpdater(PusherTokenService pusherTokenService, RefreshTokenDelegate refreshTokenDelegate) {
        super(refreshTokenDelegate);
        Intrinsics.checkParameterIsNotNull(pusherTokenService, "apiManager");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.apiManager = pusherTokenService;
    }

    public final Completable updateFirebaseToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "token");
        // The request is built only when subscribed. compose applies the retry handling, then
        // ignoreElement drops the body and keeps only completion or error.
        Completable completable = this.apiManager.updateToken(str).compose(retryTransformer()).ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(completable, "apiManager.updateFirebas…         .ignoreElement()");
        return completable;
    }
}
