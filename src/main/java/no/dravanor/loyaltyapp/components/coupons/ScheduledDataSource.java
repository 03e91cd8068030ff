/*
 * Base for sources that subclasses build in createSource(). observe() creates a fresh source on
 * every call, subscribes on one scheduler and delivers on the other; CachedDataSource overrides
 * observe() to share one subscription.
 */
package no.dravanor.loyaltyapp.components.coupons;

public abstract class ScheduledDataSource<T> {

    protected final rx.Scheduler subscribeScheduler;
    protected final rx.Scheduler observeScheduler;

    public ScheduledDataSource(rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract rx.Observable<T> createSource();

    public rx.Observable<T> observe(){
        return createSource()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

}
