package l.u;

import l.k_2;

public final class c_2 implements k_2 {

    final l.o.d.a_2 b = new l.o.d.a_2();

    public void a(k_2 subscription) {
        // Null is rejected here. Everything else is delegated to b unchanged.
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        b.b(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return b.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        b.unsubscribe();
    }

}
