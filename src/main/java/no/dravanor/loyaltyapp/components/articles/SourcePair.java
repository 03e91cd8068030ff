/*
 * Wraps a subclass's RxJava source so that callers receive it already bound to its two schedulers.
 */
package no.dravanor.loyaltyapp.components.articles;

/**
 * A source with its pair of schedulers: it is subscribed on the first and observed on the second.
 */
public abstract class SourcePair<T> {
    private final rx.Scheduler subscribeScheduler;
    private final rx.Scheduler observeScheduler;

    public SourcePair(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract rx.Observable<T> createSource();

    public rx.Observable<T> getCombined() {
        // Each call builds a new source through createSource. subscribeOn sets where the
        // subscription work runs, and observeOn sets where downstream items arrive.
        return createSource().subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
