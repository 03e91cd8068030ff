/*
 * Holds a type, its list of levels and its maximum points.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardInfoTierRRO(val type: String, val levels: List<RewardInfoLevelsRRO>, val maximum_points: Int)
