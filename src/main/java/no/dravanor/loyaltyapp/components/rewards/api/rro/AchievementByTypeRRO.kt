/*
 * Holds per-type achievement counts and earned totals from the API.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class AchievementByTypeRRO(

    val type: String,
    val times_achieved: Int,
    val total_amount_earned: Int
)
