/*
 * Immutable bundle of rewards info, rewards, purchased rewards and achievements summary, the same
 * as AllDataResponse minus the status.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO

/**
 * Data class, so equality and copy cover all four fields.
 */
data class AllDataAfterBalanceChangedResponse(
        val info: RewardsInfoRRO,
        val rewards: RewardsRRO,
        val purchasedRewards: PurchasedRewardsRRO,
        val achievements: AchievementsSummaryRRO
)
