package app.auth.refresh;

import e.c.b0;
import e.c.c_2;
import e.c.e_2;
import e.c.f0.n;
import e.c.h_2;
import e.c.w;

import g.w.d.i_2;

import no.dravanor.loyaltyapp.components.identity.token.RefreshTokenDelegate;

import retrofit2.HttpException;

/**
 * Base for request classes whose calls should survive an expired access token: an HTTP 460 error
 * triggers one token refresh and the call is retried.
 */
public abstract class TokenRefreshRetry<Response> {

    private final RefreshTokenDelegate delegate;

    public TokenRefreshRetry(RefreshTokenDelegate refreshTokenDelegate) {
        i_2.f(refreshTokenDelegate, "refreshTokenDelegate");
        this.delegate = refreshTokenDelegate;
    }

    /**
     * Static accessors let the anonymous and helper classes reach private members from outside
     * this class.
     */
    public static final RefreshTokenDelegate delegateOf(TokenRefreshRetry tokenRefreshRetry) {
        return tokenRefreshRetry.delegate;
    }

    public static final e.c.b_2 completableOf(TokenRefreshRetry tokenRefreshRetry) {
        return tokenRefreshRetry.createRefreshCompletable();
    }

    public static final h_2 retryHandlerOf(TokenRefreshRetry tokenRefreshRetry, h_2 errors) {
        return tokenRefreshRetry.retryHandler(errors);
    }

    /**
     * The refresh completes when the delegate reports success and fails on error or token expiry,
     * so a failed refresh ends the retry chain.
     */
    private final e.c.b_2 createRefreshCompletable() {
        e.c.b_2 completable = e.c.b_2.f(new e_2() {
            @Override
            public final void a(c_2 emitter) {
                i_2.f(emitter, "emitter");
                delegateOf(TokenRefreshRetry.this).refreshToken(new RefreshCallback(emitter));
            }
        });
        i_2.b(completable, "Completable.create { emi\u2026\n            })\n        }");
        return completable;
    }

    private final h_2<Integer> retryHandler(h_2<Throwable> errors) {
        return errors.g(new n() {
            public final h_2 apply(Throwable throwable) {
                i_2.f(throwable, "it");
                // On HTTP 460 refresh the token first, then let the source be retried
                if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 460) {
                    return h_2.e(throwable);
                }
                // The retry signal is emitted only after the refresh completes; if the refresh
                // fails, that error replaces the 460.
                return completableOf(TokenRefreshRetry.this).c(h_2.i(1));
            }

            @Override
            public Object apply(Object obj) {
                return apply((Throwable) obj);
            }
        });
    }

    public static final class TokenExpiredException extends RuntimeException {
        public TokenExpiredException() {
            super("Token has expired");
        }
    }

    /**
     * Order matters: the subscription is moved to a background scheduler before delivery is
     * switched, so results arrive on the observing scheduler.
     */
    protected final b0<Response, Response> retryTransformer() {
        return new b0<Response, Response>() {
            @Override
            public final w<Response> a(w<Response> single) {
                i_2.f(single, "it");
                w<Response> scheduled = single.p(e.c.l0.a_2.b()).l(e.c.c0.b.a_2.a());
                RetryHandlerRef retryHandlerRef = new RetryHandlerRef(TokenRefreshRetry.this);
                // Each retry resubscribes the whole upstream, so the request is sent again with
                // the refreshed token.
                return scheduled.m(new RetryFunction(retryHandlerRef));
            }
        };
    }
}
