/*
 * Immutable bundle joining the member status with rewards info, rewards, purchased rewards and
 * achievements summary in one value.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO

/**
 * Has the same four parts as AllDataAfterBalanceChangedResponse, with status added first.
 */
data class AllDataResponse(
        val status : StatusRRO,
        val info: RewardsInfoRRO,
        val rewards: RewardsRRO,
        val purchasedRewards: PurchasedRewardsRRO,
        val achievements: AchievementsSummaryRRO
)
