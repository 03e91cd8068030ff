package no.dravanor.loyaltyapp.components.rewards;

/**
 * String resource ids; available_rewards is assigned in the static block so callers read it at run
 * time instead of inlining it.
 */
public final class RewardsStrings {
    public static final int available_rewards;

    static {
        available_rewards = 2131623936;
    }
}
