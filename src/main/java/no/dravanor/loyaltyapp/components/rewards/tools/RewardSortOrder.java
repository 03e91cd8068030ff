/*
 * Names the two orders in which rewards can be sorted.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

public enum RewardSortOrder {
    BY_HIGHEST_REWARD_PRICE,
    BY_MAXIMUM_POINTS_FIELD
}
