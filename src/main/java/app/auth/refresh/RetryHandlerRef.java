package app.auth.refresh;

import e.c.h_2;

import g.a0.c_2;
import g.w.c.l_2;
import g.w.d.g_2;
import g.w.d.i_2;
import g.w.d.r;

/**
 * Function object that forwards an error stream to the retry handler of the bound
 * TokenRefreshRetry instance.
 */
final class RetryHandlerRef extends g_2 implements l_2<h_2<Throwable>, h_2<Integer>> {
    RetryHandlerRef(TokenRefreshRetry tokenRefreshRetry) {
        super(1, tokenRefreshRetry);
    }

    @Override
    public final String h() {
        return "retryHandler";
    }

    @Override
    public final c_2 i() {
        return r.b(TokenRefreshRetry.class);
    }

    @Override
    public final String k() {
        // Reflection signature of the target method; it must match the handler's parameter and
        // return types.
        return "retryHandler(Lio/reactivex/Flowable;)Lio/reactivex/Flowable;";
    }

    @Override
    public final h_2<Integer> e(h_2<Throwable> errors) {
        i_2.f(errors, "p1");
        // The bound receiver is held as the field c and must be a TokenRefreshRetry, or the cast
        // fails.
        return TokenRefreshRetry.retryHandlerOf((TokenRefreshRetry) this.c, errors);
    }
}
