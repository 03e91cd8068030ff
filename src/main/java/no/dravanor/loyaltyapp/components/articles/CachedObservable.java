package no.dravanor.loyaltyapp.components.articles;

/**
 * Prevent long running observables from being executed multiple times if registered multiple places.
 */
public abstract class CachedObservable<T> extends FormElement<T> {
    private l.t.a_2<T> subject = l.t.a_2.b0();
    private l.u.b_2 subscription = new l.u.b_2();

    public CachedObservable(l.g_2 subscribeScheduler, l.g_2 observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Starts the source only while no subscription is active, so later callers share the same
     * subject instead of re-running the source.
     */
    @Override
    public l.d_2<T> observe() {
        if (subscription.c() == false) {
            subscription.a(createObservable()
                    .O(this.subscribeScheduler)
                    .x(this.observeScheduler)
                    .K(new SubjectForwarder(subject)));
        }
        return subject.a();
    }

    /**
     * Cancels the running source and completes the current subject if it has not already
     * terminated, then swaps in a fresh subject so the next observe() starts over.
     */
    public void reset() {
        if (subscription.c()) {
            subscription.b();
        }
        if (subject.d0() == false) {
            subject.onCompleted();
        }
        subject = l.t.a_2.b0();
    }

    /**
     * Forwards values and errors into the subject but drops completion, so the subject is only
     * completed by reset().
     */
    private class SubjectForwarder extends l.j_2<T> {

        private final l.t.d_2<T, ?> forwardTarget;

        public SubjectForwarder(l.t.d_2<T, ?> target) {
            this.forwardTarget = target;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            forwardTarget.onError(throwable);
        }

        @Override
        public void onNext(T nextValue) {
            forwardTarget.onNext(nextValue);
        }
    }
}
