package no.dravanor.loyaltyapp.components.coupons;

/**
 * Base class for sources that apply the given schedulers. Each observe() call creates a new
 * source.
 */
public abstract class ScheduledDataSource<T> {

    protected final l.g_2 subscribeScheduler;
    protected final l.g_2 observeScheduler;

    public ScheduledDataSource(l.g_2 subscribeScheduler, l.g_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    protected abstract l.d_2<T> createSource();

    public l.d_2<T> observe(){
        return createSource()
                .O(subscribeScheduler)
                .x(observeScheduler);
    }

}
