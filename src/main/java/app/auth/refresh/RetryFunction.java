package app.auth.refresh;

import e.c.f0.n;

import g.w.c.l_2;

/**
 * Adapts a function object to the operator interface expected by the retry operator.
 */
final class RetryFunction implements n {
    private final l_2 function;

    RetryFunction(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.e(obj);
    }
}
