/*
 * Holds rewards info: activation time, achievements (empty by default) and a tier program.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardsInfoRRO(
        val reward_activation_time: Int,
        val achievements: List<RewardAchievementInfoRRO> = emptyList(),
        val levels_program: RewardInfoTierRRO
)
