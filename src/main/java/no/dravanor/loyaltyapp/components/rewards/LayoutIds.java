/*
 * Static constants that mirror layout resource ids from the R class of this package. Rewards code
 * can refer to layouts through this one holder. Each field equals the R.layout entry of the same
 * name and is read when the class initializes.
 */
package no.dravanor.loyaltyapp.components.rewards;

/**
 * Layout ids of the rewards screens, dialogs and list items, copied from the generated R.layout.
 */
public final class LayoutIds {
    /**
     * Private, so the holder is never instantiated.
     */
    private LayoutIds() {
    }

    /**
     * Screen layouts come first, then dialogs, then list items and view parts.
     */
    public static final int activity_purchased_reward = R.layout.activity_purchased_reward;
    public static final int activity_reward_to_purchase = R.layout.activity_reward_to_purchase;
    public static final int activity_rewards = R.layout.activity_rewards;
    public static final int dialog_maximum_level = R.layout.dialog_maximum_level;
    public static final int dialog_maximum_points = R.layout.dialog_maximum_points;
    public static final int dialog_new_level = R.layout.dialog_new_level;
    public static final int loading_items = R.layout.loading_items;
    public static final int view_overview_tile = R.layout.view_overview_tile;
    public static final int view_purchased_reward_item = R.layout.view_purchased_reward_item;
    public static final int view_reward_details_progress = R.layout.view_reward_details_progress;
    public static final int view_reward_item = R.layout.view_reward_item;
    public static final int view_rewards_info = R.layout.view_rewards_info;
    public static final int view_rewards_terms_acceptance = R.layout.view_rewards_terms_acceptance;
    /**
     * Empty-state and header parts of the shop list.
     */
    public static final int view_shop_empty = R.layout.view_shop_empty;
    public static final int view_shop_header = R.layout.view_shop_header;
    public static final int view_shop_points_header = R.layout.view_shop_points_header;
}
