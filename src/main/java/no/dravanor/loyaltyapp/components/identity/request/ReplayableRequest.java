/*
 * Shares one run of the scheduled source among all observers. The first observe subscribes to the
 * source and forwards its items and errors into a ReplaySubject, so each later observer receives
 * every item emitted so far. reset drops the source subscription and starts a fresh subject, so
 * the next observe runs the source again.
 */
package no.dravanor.loyaltyapp.components.identity.request;

import rx.subjects.ReplaySubject;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public abstract class ReplayableRequest<T> extends ScheduledRequest<T> {
  private ReplaySubject<T> replaySubject = ReplaySubject.create();
  private CompositeSubscription subscription = new CompositeSubscription();

  public ReplayableRequest(Scheduler subscribeScheduler, Scheduler observeScheduler) {
    super(subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<T> observe() {
    // the source is subscribed only once; later callers observe the subject
    if (!subscription.hasSubscriptions()) {
      subscription.add(
        createObservable()
          .subscribeOn(subscribeScheduler)
          .observeOn(observeScheduler)
          .subscribe(new ForwardingSubscriber(replaySubject))
      );
    }

    return replaySubject.asObservable();
  }

  public void reset() {
    if (subscription.hasSubscriptions()) {
      subscription.clear();
    }

    // Completing the old subject ends the streams of anyone still observing it.
    if (!replaySubject.hasCompleted()) {
      replaySubject.onCompleted();
    }

    // clear() has emptied the subscription set, so the next observe subscribes to the source again
    // and feeds this new subject.
    replaySubject = ReplaySubject.create();
  }

  // forwards items and errors to the subject, but not completion
  private class ForwardingSubscriber extends Subscriber<T> {
    private final Subject<T, T> subject;

    public ForwardingSubscriber(Subject<T, T> subject) {
      this.subject = subject;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
      subject.onError(e);
    }

    @Override
    public void onNext(T object) {
      subject.onNext(object);
    }
  }
}
