/*
 * Presenter that collects rx subscriptions while a view is attached and unsubscribes them all on
 * detach.
 */
package app.ui.base;

import rx.Subscription;

public class SubscriptionPresenter<V extends MvpView> extends WeakViewPresenter<V> {
    private rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // A fresh composite is needed on each attach, since one unsubscribed at detach would
        // immediately cancel anything added later.
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    protected void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    @Override
    public void detachView(boolean z) {
        super.detachView(z);
        rx.subscriptions.CompositeSubscription current = this.subscriptions;
        if (current != null && !current.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
    }
}
