package no.dravanor.loyaltyapp.components.coupons;

/**
 * Shares a single upstream subscription between observers and keeps its latest value in a subject.
 * The source is only subscribed again after reset.
 */
public abstract class CachedDataSource<T> extends ScheduledDataSource<T> {

    private l.t.a_2<T> subject;
    private l.u.b_2 subscriptions;

    public CachedDataSource(l.g_2 subscribeScheduler, l.g_2 observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        subject = l.t.a_2.b0();
        subscriptions = new l.u.b_2();
    }

    @Override
    public l.d_2<T> observe() {
        // Starts the source at most once while the subscription is live, then hands out a view of
        // the subject.
        initCacheSubscription();
        return subject.a();
    }

    private void initCacheSubscription() {
        if (!this.subscriptions.c()) {
            this.subscriptions.a(
                    this.createSource()
                            .O(this.subscribeScheduler)
                            .x(this.observeScheduler)
                            .K(new CacheSubscriber(subject)));
        }
    }

    /**
     * Does not start the source. Callers receive values only once observe() has been called.
     */
    public l.d_2<T> observeCache() {
        return subject.a();
    }

    /**
     * Unsubscribes the source, completes the current subject for existing observers, and swaps in
     * a fresh subject so the next observe() starts loading again.
     */
    public void reset() {
        if (subscriptions.c()) {
            subscriptions.b();
        }

        if (!subject.d0())
            subject.onCompleted();

        subject = l.t.a_2.b0();
    }

    /**
     * Completion is not forwarded, so the subject stays open for later observers, while errors are
     * forwarded.
     */
    private class CacheSubscriber extends l.j_2<T> {

        private final l.t.d_2<T, ?> subject;

        @SuppressWarnings("WeakerAccess")
        public CacheSubscriber(l.t.d_2<T, ?> subject) {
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
