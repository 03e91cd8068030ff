/*
 * Adapts a Kotlin Function1 to an RxJava Function so it can be handed to retryWhen; apply just
 * forwards its argument and returns the result.
 */
package app.auth.refresh;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class RetryFunction implements Function {
    private final Function1 function;

    RetryFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
