/*
 * Wraps a single purchased-reward usage record.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class UseRewardRRO(
        val usage: PurchasedRewardUsageRRO
)
