/*
 * Bound function reference to TokenRefreshRetry.retryHandler, passed through RetryFunction into
 * retryWhen. The name, owner and signature methods give Kotlin reflection its metadata, and invoke
 * forwards the error stream to the bound instance.
 */
package app.auth.refresh;

import io.reactivex.Flowable;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class RetryHandlerRef extends FunctionReference implements Function1 {
    RetryHandlerRef(TokenRefreshRetry tokenRefreshRetry) {
        // Arity 1, with the TokenRefreshRetry bound as the receiver.
        super(1, tokenRefreshRetry);
    }

    @Override
    public final String getName() {
        return "retryHandler";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TokenRefreshRetry.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a method that takes and returns a Flowable.
        return "retryHandler(Lio/reactivex/Flowable;)Lio/reactivex/Flowable;";
    }

    @Override
    public final Flowable<Integer> invoke(Object errors) {
        Intrinsics.checkParameterIsNotNull(errors, "p1");
        // The bound receiver is held as the field receiver and must be a TokenRefreshRetry, or the cast
        // fails.
        return TokenRefreshRetry.retryHandlerOf((TokenRefreshRetry) this.receiver, (Flowable<Throwable>) errors);
    }
}
