/*
 * Holds offer usage authorization tokens; an empty list when none are given.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro

data class OffersMetaData (
    val usage_authorization_tokens: List<String> = emptyList()
)
