package no.dravanor.loyaltyapp.components.rewards.api.rro;

import c.c.c.x.c_2;

import g.w.d.i_2;

/**
 * Each constant carries the same string in its serialized-name annotation and in value. Both must
 * be changed together, or parsing and getValue will disagree.
 */
public enum TransactionType {
    @c_2("achievement")
    ACHIEVEMENT("achievement"),
    @c_2("reward_purchase")
    REWARD_PURCHASE("reward_purchase"),
    @c_2("expiration")
    EXPIRATION("expiration"),
    @c_2("correction")
    CORRECTION("correction");

    private final String value;

    TransactionType(String value) {
        i_2.f(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
