/*
 * Subscription backed by a SubscriptionList: a(...) rejects null with IllegalArgumentException
 * before adding, and isUnsubscribed and unsubscribe delegate to the list.
 */
package l.u;

import rx.Subscription;

public final class c_2 implements Subscription {

    final rx.internal.util.SubscriptionList b = new rx.internal.util.SubscriptionList();

    public void a(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        b.add(subscription);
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
