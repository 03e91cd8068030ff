/*
 * Subscription that keeps an action in an AtomicReference and runs it at most once on unsubscribe,
 * by swapping in the shared no-op sentinel c. a() starts with no action (null); b(action) starts
 * with the given one.
 */
package l.u;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Subscription that invokes an {@link rx.functions.Action0} action when unsubscribed.
 */
public final class a_2 implements Subscription {

    /**
     * Sentinel for the unsubscribed state, compared by identity and never called.
     */
    static final rx.functions.Action0 c = new rx.functions.Action0() {
        @Override
        public void call() {
        }
    };

    final AtomicReference<rx.functions.Action0> b;

    public a_2() {
        b = new AtomicReference<rx.functions.Action0>();
    }

    private a_2(rx.functions.Action0 action) {
        b = new AtomicReference<rx.functions.Action0>(action);
    }

    public static a_2 a() {
        return new a_2();
    }

    public static a_2 b(rx.functions.Action0 action) {
        return new a_2(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return b.get() == c;
    }

    @Override
    public void unsubscribe() {
        rx.functions.Action0 action = b.get();
        rx.functions.Action0 empty = c;
        if (action != empty) {
            // getAndSet hands the old action to only one of several racing callers; the others get
            // c back and skip the call.
            action = b.getAndSet(empty);
            if (action != null && action != empty) {
                action.call();
            }
        }
    }

}
