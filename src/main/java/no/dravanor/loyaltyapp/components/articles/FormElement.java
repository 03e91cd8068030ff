package no.dravanor.loyaltyapp.components.articles;

/**
 * Utility that source observable is subscribed on dedicated scheduler and observed on a second scheduler.
 */
public abstract class FormElement<T> {
    protected final l.g_2 subscribeScheduler;
    protected final l.g_2 observeScheduler;

    /**
     * The source is subscribed on the first scheduler and its results are delivered on the second.
     */
    public FormElement(l.g_2 subscribeScheduler, l.g_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Builds a fresh observable on every call, so each subscriber runs the source again.
     */
    public l.d_2<T> observe() {
        return createObservable()
                .O(this.subscribeScheduler)
                .x(this.observeScheduler);
    }

    protected abstract l.d_2<T> createObservable();

}
