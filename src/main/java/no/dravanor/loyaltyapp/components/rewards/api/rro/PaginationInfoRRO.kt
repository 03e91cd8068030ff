/*
 * Holds pagination totals for pages and items returned by the API.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class PaginationInfoRRO(val total_pages: Int, val total_count: Int)
