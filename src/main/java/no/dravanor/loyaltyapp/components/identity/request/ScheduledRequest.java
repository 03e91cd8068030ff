/*
 * Base for requests that build an Rx source in createObservable and run it on the given
 * schedulers: subscription work happens on subscribeScheduler and results arrive on
 * observeScheduler. Each observe call builds a new source.
 */
package no.dravanor.loyaltyapp.components.identity.request;

import rx.Observable;
import rx.Scheduler;

public abstract class ScheduledRequest<T> {
  protected final Scheduler subscribeScheduler;
  protected final Scheduler observeScheduler;

  public ScheduledRequest(Scheduler subscribeScheduler, Scheduler observeScheduler) {
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  public Observable<T> observe() {
    return createObservable().subscribeOn(subscribeScheduler).observeOn(observeScheduler);
  }

  protected abstract Observable<T> createObservable();
}
