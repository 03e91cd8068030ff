/*
 * Constant holder that mirrors string resource ids. Each field equals the R.string entry of the
 * same name, so code can pass these to Context.getString in place of the R values.
 */
package no.dravanor.loyaltyapp.components.rewards;

/**
 * String ids of the rewards screens: activity and spending type names, errors and dialog texts, copied from the generated R.string.
 */
public final class RewardsActivityStrings {
    private RewardsActivityStrings() {
    }

    /**
     * Title and message of the dialog that confirms using a reward. The message takes the
     * activation time as a format argument, as DimensionUtils.formatActivationTime shows.
     */
    public static final int rewards_activation_dialog_title = R.string.rewards_activation_dialog_title;
    public static final int rewards_activation_dialog_message = R.string.rewards_activation_dialog_message;
    /**
     * Texts for granted consents and membership, under the same names as their resources.
     */
    public static final int rewards_activity_cookie_tracking_cranted = R.string.rewards_activity_cookie_tracking_cranted;
    public static final int rewards_activity_dmp_profiling_granted = R.string.rewards_activity_dmp_profiling_granted;
    public static final int rewards_activity_email_marketing_granted = R.string.rewards_activity_email_marketing_granted;
    public static final int rewards_activity_rewards_membership_granted = R.string.rewards_activity_rewards_membership_granted;
    public static final int rewards_activity_sms_marketing_granted = R.string.rewards_activity_sms_marketing_granted;
    /**
     * Texts of spending kinds, the sort of id a RewardsSpendingType keeps as its textRes.
     */
    public static final int rewards_activity_spending_correction = R.string.rewards_activity_spending_correction;
    public static final int rewards_activity_spending_expiration = R.string.rewards_activity_spending_expiration;
    public static final int rewards_activity_spending_reward_purchase = R.string.rewards_activity_spending_reward_purchase;
    /**
     * Texts of activity types, the sort of id that the label helper in MonthlyChart resolves
     * through an activity type's textRes.
     */
    public static final int rewards_activity_type_app_open = R.string.rewards_activity_type_app_open;
    public static final int rewards_activity_type_beacons = R.string.rewards_activity_type_beacons;
    public static final int rewards_activity_type_coupons = R.string.rewards_activity_type_coupons;
    public static final int rewards_activity_type_email_open = R.string.rewards_activity_type_email_open;
    public static final int rewards_activity_type_geofencing = R.string.rewards_activity_type_geofencing;
    public static final int rewards_activity_type_link_click = R.string.rewards_activity_type_link_click;
    public static final int rewards_activity_type_push_open = R.string.rewards_activity_type_push_open;
    public static final int rewards_activity_type_visit_mall = R.string.rewards_activity_type_visit_mall;
    public static final int rewards_activity_type_wifi_login = R.string.rewards_activity_type_wifi_login;
    /**
     * Error texts for joining the program, using a reward and opting out.
     */
    public static final int rewards_cannot_join = R.string.rewards_cannot_join;
    public static final int rewards_error_when_using = R.string.rewards_error_when_using;
    public static final int rewards_opt_out_error = R.string.rewards_opt_out_error;
    /**
     * Points history headings. The capital U in the first name belongs to the resource name and
     * has to match it.
     */
    public static final int rewards_points_history_Used = R.string.rewards_points_history_Used;
    public static final int rewards_points_history_earned = R.string.rewards_points_history_earned;
    /**
     * Use-limit texts. DimensionUtils.formatUsageLimit shows the unlimited one when a reward's
     * usage left is null.
     */
    public static final int rewards_purchased_use_limit = R.string.rewards_purchased_use_limit;
    public static final int rewards_purchased_unlimited = R.string.rewards_purchased_unlimited;
    public static final int rewards_reward_already_in_use = R.string.rewards_reward_already_in_use;
    public static final int rewards_session_expired = R.string.rewards_session_expired;
    /**
     * Purchase confirm and error texts. The last three names mirror the refusal methods of
     * PurchaseRewardCallback.
     */
    public static final int rewards_purchase_confirm = R.string.rewards_purchase_confirm;
    public static final int rewards_purchase_error = R.string.rewards_purchase_error;
    public static final int rewards_not_enough_points = R.string.rewards_not_enough_points;
    public static final int rewards_limit_exceeded = R.string.rewards_limit_exceeded;
    public static final int rewards_level_too_low = R.string.rewards_level_too_low;
}
