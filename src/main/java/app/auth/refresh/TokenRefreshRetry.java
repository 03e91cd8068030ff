/*
 * Retries a Single once after refreshing an auth token when the request fails with HTTP status
 * 460. retryTransformer, which subclasses use, schedules the Single and attaches retryWhen with a
 * handler. The handler turns the first 460 error into a Completable that asks the delegate to
 * refresh, then emits one item so the Single is resubscribed. Any other error, a second 460, or a
 * failed refresh ends the Single with that error.
 */
package app.auth.refresh;

import io.reactivex.SingleTransformer;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.HttpException;

public abstract class TokenRefreshRetry<Response> {

    private final RefreshTokenDelegate delegate;

    public TokenRefreshRetry(RefreshTokenDelegate refreshTokenDelegate) {
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.delegate = refreshTokenDelegate;
    }

    /**
     * These static accessors let the anonymous classes and RetryHandlerRef reach private members.
     */
    public static final RefreshTokenDelegate delegateOf(TokenRefreshRetry tokenRefreshRetry) {
        return tokenRefreshRetry.delegate;
    }

    public static final io.reactivex.Completable completableOf(TokenRefreshRetry tokenRefreshRetry) {
        return tokenRefreshRetry.createRefreshCompletable();
    }

    public static final Flowable retryHandlerOf(TokenRefreshRetry tokenRefreshRetry, Flowable errors) {
        return tokenRefreshRetry.retryHandler(errors);
    }

    /**
     * Completable.create is lazy: refreshToken is called on each subscription, not when this
     * method runs.
     */
    private final io.reactivex.Completable createRefreshCompletable() {
        io.reactivex.Completable completable = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                delegateOf(TokenRefreshRetry.this).refreshToken(new RefreshCallback(emitter));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026\n            })\n        }");
        return completable;
    }

    private final Flowable<Integer> retryHandler(Flowable<Throwable> errors) {
        return errors.flatMap(new Function() {
            // The flag belongs to one handler, and retryWhen calls the handler for each
            // subscription, so each subscription gets at most one refresh. Example: the first
            // attempt fails with 460, the refresh runs and the source is retried; if the retry
            // fails with 460 again, the error passes through.
            private boolean refreshed;

            public final Flowable apply(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "it");
                // On HTTP 460 refresh the token first, then let the source be retried
                if (refreshed || !(throwable instanceof HttpException) || ((HttpException) throwable).code() != 460) {
                    return Flowable.error(throwable);
                }
                refreshed = true;
                // The 1 is emitted only after the refresh completes; a refresh error becomes the
                // handler's error and fails the Single.
                return completableOf(TokenRefreshRetry.this).andThen(Flowable.just(1));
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

    protected final SingleTransformer<Response, Response> retryTransformer() {
        return new SingleTransformer<Response, Response>() {
            @Override
            public final Single<Response> apply(Single<Response> single) {
                Intrinsics.checkParameterIsNotNull(single, "it");
                // retryWhen sits after both scheduler steps, so each retry resubscribes the whole
                // chain and the request runs on the io scheduler again.
                Single<Response> scheduled = single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                RetryHandlerRef retryHandlerRef = new RetryHandlerRef(TokenRefreshRetry.this);
                return scheduled.retryWhen(new RetryFunction(retryHandlerRef));
            }
        };
    }
}
