/*
 * Holds one month's achievement count and earned total from the API.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class AchievementByMonthRRO(

    val year: Int,
    val month: Int,
    val achievements_made: Int,
    var total_amount_earned: Int
)
