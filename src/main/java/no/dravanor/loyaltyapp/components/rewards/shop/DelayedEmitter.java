package no.dravanor.loyaltyapp.components.rewards.shop;

import java.util.concurrent.TimeUnit;

/**
 * Delivers reward ids on a shared subject after a delay, so subscribers see activations rather
 * than the original calls.
 */
public final class DelayedEmitter {
    private final l.t.b_2<Integer> rewardIdSubject = l.t.b_2.b0();

    /**
     * The delay is in seconds; each call starts its own independent timer.
     */
    public final void emitAfterDelay(final int rewardId, long delay) {
        l.d_2.t(Integer.valueOf(rewardId)).g(delay, TimeUnit.SECONDS).M(new l.n.b_2<Integer>() {
            @Override
            public final void call(Integer it) {
                DelayedEmitter.this.getSubject().onNext(Integer.valueOf(rewardId));
            }
        });
    }

    public final l.t.b_2<Integer> getSubject() {
        return this.rewardIdSubject;
    }
}
