/*
 * Holds points and a type; pointsEarned starts at zero and can change.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardAchievementInfoRRO(
    val points: Int,
    val type: String,
    var pointsEarned: Int = 0
)
