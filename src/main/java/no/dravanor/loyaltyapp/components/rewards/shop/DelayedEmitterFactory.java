/*
 * A Dagger factory whose stateless enum singleton returns a new DelayedEmitter on every get.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import dagger.internal.Factory;

public enum DelayedEmitterFactory implements Factory<DelayedEmitter> {
    INSTANCE;

    public static Factory<DelayedEmitter> create() {
        return INSTANCE;
    }

    @Override
    public DelayedEmitter get() {
        return new DelayedEmitter();
    }
}
