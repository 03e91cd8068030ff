/*
 * Holds two fixed lookup tables, built once when the class is initialised, that pair API names
 * with display ids. Earning activities carry a color, an icon and a text id. Spending types carry
 * only an icon and a text id. Both getters return the same static list on every call, so all
 * callers share one instance, and the order written here is the order they iterate.
 */
package no.dravanor.loyaltyapp.components.rewards;

import java.util.List;

public final class RewardsActivityConfig {

    /**
     * Fourteen earning activities, each keyed by the API name in its first argument, built with
     * Kotlin's listOf over an array literal. No name repeats, so the API name alone identifies an
     * entry. Icons may repeat across the two tables: ic_rewards_points_star serves coupon_used
     * here and expiration among spending types, and ic_rewards_points_consents serves
     * dmp_profiling_granted here and correction there. Every RewardsDrawables icon read here is
     * assigned in that class's static block, so building this list initialises RewardsDrawables
     * first.
     */
    private static final List<RewardsActivityType> activityTypes = kotlin.collections.CollectionsKt.listOf(new RewardsActivityType[]{
            new RewardsActivityType("coupon_used", ColorResourceIds.rewards_reward_color_coupon, RewardsDrawables.ic_rewards_points_star, RewardsActivityStrings.rewards_activity_type_coupons, 0),
            new RewardsActivityType("mall_visited", ColorResourceIds.rewards_reward_color_visit_mall, RewardsDrawables.ic_rewards_points_shop, RewardsActivityStrings.rewards_activity_type_visit_mall, 0),
            new RewardsActivityType("app_opened", ColorResourceIds.rewards_reward_color_app_open, RewardsDrawables.ic_rewards_points_app_open, RewardsActivityStrings.rewards_activity_type_app_open, 0),
            new RewardsActivityType("dmp_profiling_granted", ColorResourceIds.rewards_reward_color_consents_dmp, RewardsDrawables.ic_rewards_points_consents, RewardsActivityStrings.rewards_activity_dmp_profiling_granted, 0),
            new RewardsActivityType("email_opened", ColorResourceIds.rewards_reward_color_email_open, RewardsDrawables.ic_rewards_points_email_open, RewardsActivityStrings.rewards_activity_type_email_open, 0),
            new RewardsActivityType("push_opened", ColorResourceIds.rewards_reward_color_push_open, RewardsDrawables.ic_rewards_points_push_open, RewardsActivityStrings.rewards_activity_type_push_open, 0),
            new RewardsActivityType("link_clicked", ColorResourceIds.rewards_reward_color_link_clicked, RewardsDrawables.ic_rewards_points_link_clicked, RewardsActivityStrings.rewards_activity_type_link_click, 0),
            new RewardsActivityType("wifi_approached", ColorResourceIds.rewards_reward_color_wifi_login, RewardsDrawables.ic_rewards_points_wifi_login, RewardsActivityStrings.rewards_activity_type_wifi_login, 0),
            new RewardsActivityType("geofence_approached", ColorResourceIds.rewards_reward_color_geofencing, RewardsDrawables.ic_rewards_points_geofencing, RewardsActivityStrings.rewards_activity_type_geofencing, 0),
            new RewardsActivityType("beacon_approached", ColorResourceIds.rewards_reward_color_beacons, RewardsDrawables.ic_rewards_points_beacon, RewardsActivityStrings.rewards_activity_type_beacons, 0),
            new RewardsActivityType("sms_marketing_granted", ColorResourceIds.rewards_reward_color_consents_sms_marketing, RewardsDrawables.ic_rewards_points_sms_marketing, RewardsActivityStrings.rewards_activity_sms_marketing_granted, 0),
            new RewardsActivityType("rewards_membership_granted", ColorResourceIds.rewards_reward_color_consents_membership, RewardsDrawables.ic_rewards_points_membership_granted, RewardsActivityStrings.rewards_activity_rewards_membership_granted, 0),
            new RewardsActivityType("email_marketing_granted", ColorResourceIds.rewards_reward_color_consents_email_marketing, RewardsDrawables.ic_rewards_points_email_marketing, RewardsActivityStrings.rewards_activity_email_marketing_granted, 0),
            new RewardsActivityType("cookie_tracking_granted", ColorResourceIds.rewards_reward_color_consents_profiling, RewardsDrawables.ic_rewards_points_profiling, RewardsActivityStrings.rewards_activity_cookie_tracking_cranted, 0)
    });

    // spending types
    private static final List<RewardsSpendingType> spendingTypes = kotlin.collections.CollectionsKt.listOf(new RewardsSpendingType[]{
            new RewardsSpendingType("reward_purchase", RewardsDrawables.ic_rewards_shop, RewardsActivityStrings.rewards_activity_spending_reward_purchase),
            new RewardsSpendingType("expiration", RewardsDrawables.ic_rewards_points_star, RewardsActivityStrings.rewards_activity_spending_expiration),
            new RewardsSpendingType("correction", RewardsDrawables.ic_rewards_points_consents, RewardsActivityStrings.rewards_activity_spending_correction)
    });

    /**
     * Returns the three spending types reward_purchase, expiration and correction, in that order;
     * unlike activities they hold no color, only an icon and a text id.
     */
    public static List<RewardsSpendingType> getSpendingTypes() {
        return spendingTypes;
    }

    /**
     * Returns the earning-activity table as the same instance on every call, in declared order,
     * starting with coupon_used and ending with cookie_tracking_granted.
     */
    public static List<RewardsActivityType> getActivityTypes() {
        return activityTypes;
    }
}
