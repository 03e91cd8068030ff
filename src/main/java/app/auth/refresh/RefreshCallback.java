package app.auth.refresh;

import e.c.c_2;

import g.w.d.i_2;

import no.dravanor.loyaltyapp.components.identity.token.RefreshTokenDelegate;

/**
 * Bridges the delegate's callback into a completable emitter; each callback ends the stream, so
 * exactly one should fire.
 */
public final class RefreshCallback implements RefreshTokenDelegate.RefreshTokenCallback {
    final c_2 emitter;

    RefreshCallback(c_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void error(Throwable error) {
        i_2.f(error, "e");
        this.emitter.a(error);
    }

    @Override
    public void success() {
        this.emitter.onComplete();
    }

    @Override
    public void tokenExpired() {
        // Expiry of the refresh token is reported as an error, so no further retry happens.
        this.emitter.a(new TokenRefreshRetry.TokenExpiredException());
    }
}
