/*
 * Integer text ids for rewards screens, three copied from R.string and one, available_rewards,
 * assigned in the static block.
 */
package no.dravanor.loyaltyapp.components.rewards;

public final class RewardsStrings {
    public static final int available_rewards;
    public static final int rewards_no_items_in_shop = R.string.rewards_no_items_in_shop;
    public static final int rewards_nothing_purchased_yet = R.string.rewards_nothing_purchased_yet;
    public static final int rewards_shop_exclusive = R.string.rewards_shop_exclusive;

    static {
        available_rewards = 2131623936;
    }
}
