/*
 * Shares one run of createObservable among every caller of observe by routing it through a
 * ReplaySubject. The first observe subscribes to the source on the two schedulers and forwards
 * items and errors into the subject. Later calls only get the subject, which replays everything
 * seen so far. reset drops the upstream subscription, completes the old subject and installs a
 * fresh one, so the next observe starts the source again.
 */
package no.dravanor.loyaltyapp.components.articles;

/**
 * Prevent long running observables from being executed multiple times if registered multiple places.
 */
public abstract class CachedObservable<T> extends FormElement<T> {
    /**
     * Observables handed out before a reset stay bound to the old subject, and that subject is
     * completed by reset.
     */
    private rx.subjects.ReplaySubject<T> subject = rx.subjects.ReplaySubject.create();
    /**
     * CompositeSubscription does not remove finished subscriptions by itself, so this stays
     * non-empty until reset even after the source ends. That keeps the source from being
     * subscribed again.
     */
    private rx.subscriptions.CompositeSubscription subscription = new rx.subscriptions.CompositeSubscription();

    public CachedObservable(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    @Override
    public rx.Observable<T> observe() {
        if (subscription.hasSubscriptions() == false) {
            subscription.add(createObservable()
                    .subscribeOn(this.subscribeScheduler)
                    .observeOn(this.observeScheduler)
                    .subscribe(new SubjectForwarder(subject)));
        }
        return subject.asObservable();
    }

    public void reset() {
        if (subscription.hasSubscriptions()) {
            subscription.clear();
        }
        if (subject.hasCompleted() == false) {
            subject.onCompleted();
        }
        subject = rx.subjects.ReplaySubject.create();
    }

    private class SubjectForwarder extends rx.Subscriber<T> {

        private final rx.subjects.Subject<T, ?> forwardTarget;

        public SubjectForwarder(rx.subjects.Subject<T, ?> target) {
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
