/*
 * Selects whether the rewards feature runs with levels or without them.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

public enum RewardsLevelMode {
    WITH_LEVELS,
    WITHOUT_LEVELS
}
