/*
 * Groups the achievement statistics, split by type and by month.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class AchievementsSummaryRRO(

    var achievements_by_type: List<AchievementByTypeRRO>,
    var achievements_by_month: List<AchievementByMonthRRO>
)
