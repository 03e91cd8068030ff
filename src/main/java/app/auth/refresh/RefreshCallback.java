/*
 * Turns the token refresh delegate's callback into RxJava signals: success completes the emitter,
 * while failures and token expiry fail it.
 */
package app.auth.refresh;

import io.reactivex.CompletableEmitter;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class RefreshCallback implements RefreshTokenDelegate.RefreshTokenCallback {
    final CompletableEmitter emitter;

    RefreshCallback(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void error(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "e");
        this.emitter.tryOnError(error);
    }

    @Override
    public void success() {
        this.emitter.onComplete();
    }

    @Override
    public void tokenExpired() {
        // The expired case surfaces as TokenExpiredException, which ends the retried request
        // instead of triggering another attempt.
        this.emitter.tryOnError(new TokenRefreshRetry.TokenExpiredException());
    }
}
