/*
 * Caches the items of a subclass-provided source in an unbounded replay subject, so every
 * observer, early or late, receives all items delivered so far. observe() starts the upstream
 * subscription at most once until reset(), while observeCache() only reads the subject without
 * starting anything. CacheSubscriber forwards items and errors but drops upstream completion, so
 * observers see completion only when reset() completes the subject. reset() then swaps in a fresh
 * subject so the next observe() subscribes again.
 */
package no.dravanor.loyaltyapp.components.coupons;

public abstract class CachedDataSource<T> extends ScheduledDataSource<T> {

    private rx.subjects.ReplaySubject<T> subject;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public CachedDataSource(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        subject = rx.subjects.ReplaySubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public rx.Observable<T> observe() {
        initCacheSubscription();
        return subject.asObservable();
    }

    private void initCacheSubscription() {
        // The composite is empty only on first use or after reset() cleared it, so repeated
        // observe() calls share one upstream subscription.
        if (!this.subscriptions.hasSubscriptions()) {
            this.subscriptions.add(
                    this.createSource()
                            .subscribeOn(this.subscribeScheduler)
                            .observeOn(this.observeScheduler)
                            .subscribe(new CacheSubscriber(subject)));
        }
    }

    public rx.Observable<T> observeCache() {
        return subject.asObservable();
    }

    public void reset() {
        if (subscriptions.hasSubscriptions()) {
            // Clearing first unsubscribes the CacheSubscriber, which still holds the old subject,
            // so no late upstream item reaches it after the swap below.
            subscriptions.clear();
        }

        if (!subject.hasCompleted())
            subject.onCompleted();

        subject = rx.subjects.ReplaySubject.create();
    }

    private class CacheSubscriber extends rx.Subscriber<T> {

        private final rx.subjects.Subject<T, ?> subject;

        @SuppressWarnings("WeakerAccess")
        public CacheSubscriber(rx.subjects.Subject<T, ?> subject) {
            this.subject = subject;
        }

        @Override
        public void onCompleted() {
            //Do nothing
        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            subject.onNext(t);
        }
    }
}
