package l.u;

import java.util.concurrent.atomic.AtomicReference;

import l.k_2;

/**
 * Subscription that invokes an {@link l.n.a_2} action when unsubscribed.
 */
public final class a_2 implements k_2 {

    /**
     * Sentinel no-op action stored in b once unsubscribed; isUnsubscribed compares by identity
     * against it.
     */
    static final l.n.a_2 c = new l.n.a_2() {
        @Override
        public void call() {
        }
    };

    final AtomicReference<l.n.a_2> b;

    public a_2() {
        b = new AtomicReference<l.n.a_2>();
    }

    private a_2(l.n.a_2 action) {
        b = new AtomicReference<l.n.a_2>(action);
    }

    public static a_2 a() {
        return new a_2();
    }

    public static a_2 b(l.n.a_2 action) {
        return new a_2(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return b.get() == c;
    }

    @Override
    public void unsubscribe() {
        l.n.a_2 action = b.get();
        l.n.a_2 empty = c;
        if (action != empty) {
            // getAndSet hands the old action to only one concurrent caller, so it runs at most
            // once. An instance from a() holds null and runs nothing.
            action = b.getAndSet(empty);
            if (action != null && action != empty) {
                action.call();
            }
        }
    }

}
