/*
 * Decides whether a purchased reward is active right now by comparing its usage's active_until
 * timestamp with the device clock. isValid and isExpired both come down to getActivationDelay
 * returning zero, while isSpecialReward looks only at whether the usage carries a remaining-use
 * count.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * Rules on a purchased reward's activation: a used reward is active until its usage's
 * active_until time, and can be used again only once that has passed.
 */
public final class RewardChecks {
    private RewardChecks() {
    }

    /**
     * True when the reward is not active now (never used, or its activation has ended), so it may
     * be used if it has uses left.
     */
    public static boolean isValid(PurchasedRewardRRO reward) {
        return getActivationDelay(reward) == 0;
    }

    /**
     * True when the reward's activation is over or never began.
     */
    public static boolean isExpired(PurchasedRewardRRO reward) {
        return isValid(reward);
    }

    /**
     * A reward without a use limit has no activation countdown to show.
     */
    public static boolean isSpecialReward(PurchasedRewardRRO reward) {
        return reward.getUsage().getLeft() == null;
    }

    /**
     * Whole seconds until the reward's activation ends; 0 when it is not active.
     */
    public static int getActivationDelay(PurchasedRewardRRO reward) {
        String activeUntil = reward.getUsage().getActive_until();
        // A missing or empty active_until means there is no activation to wait for.
        if (activeUntil == null || activeUntil.isEmpty()) {
            return 0;
        }
        // active_until must be ISO-8601 with an offset or parse throws; getSeconds drops the
        // fraction, so a time 90.5 s ahead gives 90.
        long seconds = Duration.between(OffsetDateTime.now(), OffsetDateTime.parse(activeUntil)).getSeconds();
        // A time already passed gives a zero or negative count, which is clamped to 0.
        return seconds > 0 ? (int) seconds : 0;
    }
}
