/*
 * Static helpers. dpToPx uses the system display density, so it needs no Context, and the two
 * formatters turn reward data or a number into display text.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import android.content.Context;
import android.content.res.Resources;

import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * Converts sizes to pixels and formats a reward's activation time and use limit for display.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(int dp) {
        // For example, at density 2.0, 8 dp gives 16.0 px. The result is a float and is not
        // rounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The confirm text for using a reward that stays active for the given number of seconds.
     */
    public static String formatActivationTime(int activationTime, Context context) {
        // The seconds are passed as a format argument, so the resource's placeholder decides where
        // they appear.
        return context.getString(RewardsActivityStrings.rewards_activation_dialog_message, activationTime);
    }

    /**
     * The uses left, or the unlimited text when the reward has no use limit.
     */
    public static String formatUsageLimit(PurchasedRewardRRO reward, Context context) {
        // A null left means no limit. Zero is shown as "0", not as unlimited.
        Integer left = reward.getUsage().getLeft();
        return left == null ? context.getString(RewardsActivityStrings.rewards_purchased_unlimited) : String.valueOf(left);
    }
}
