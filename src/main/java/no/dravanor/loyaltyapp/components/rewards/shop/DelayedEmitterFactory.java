package no.dravanor.loyaltyapp.components.rewards.shop;

import d.b.b_2;

/**
 * Stateless provider; every get() builds a new emitter, so instances are not shared.
 */
public enum DelayedEmitterFactory implements b_2<DelayedEmitter> {
    INSTANCE;

    public static b_2<DelayedEmitter> create() {
        return INSTANCE;
    }

    @Override
    public DelayedEmitter get() {
        return new DelayedEmitter();
    }
}
