/*
 * Republishes a reward id on one shared PublishSubject after a delay given in seconds, so
 * subscribers to getSubject receive ids from every pending call.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import java.util.concurrent.TimeUnit;

public final class DelayedEmitter {
    private final rx.subjects.PublishSubject<Integer> rewardIdSubject = rx.subjects.PublishSubject.create();

    /**
     * Each call starts its own timer; with delay 3 the id arrives about three seconds later, and
     * since PublishSubject does not replay, later subscribers miss it.
     */
    public final void emitAfterDelay(final int rewardId, long delay) {
        rx.Observable.just(Integer.valueOf(rewardId)).delay(delay, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public final void call(Integer it) {
                DelayedEmitter.this.getSubject().onNext(Integer.valueOf(rewardId));
            }
        });
    }

    public final rx.subjects.PublishSubject<Integer> getSubject() {
        return this.rewardIdSubject;
    }
}
