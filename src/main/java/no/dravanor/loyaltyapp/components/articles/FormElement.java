package no.dravanor.loyaltyapp.components.articles;

/**
 * Utility that source observable is subscribed on dedicated scheduler and observed on a second scheduler.
 */
public abstract class FormElement<T> {
    protected final rx.Scheduler subscribeScheduler;
    protected final rx.Scheduler observeScheduler;

    /**
     * The source is subscribed on the first scheduler and its results are delivered on the second.
     */
    public FormElement(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Builds a fresh observable on every call, so each subscriber runs the source again.
     */
    public rx.Observable<T> observe() {
        return createObservable()
                .subscribeOn(this.subscribeScheduler)
                .observeOn(this.observeScheduler);
    }

    protected abstract rx.Observable<T> createObservable();

}
