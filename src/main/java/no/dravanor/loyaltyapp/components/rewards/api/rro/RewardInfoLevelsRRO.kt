/*
 * Holds one level: its points threshold, its name and its number.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardInfoLevelsRRO(val points_threshold: Int, val name: String, val no: Int)
