/*
 * Carries membership status, point balance and total earned, a page of transactions with its
 * pagination info, and the membership start as a string.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class StatusRRO(val membership:Boolean,
                     var balance: Int,
                     var earned_points_total:Int,
                     val transactions: MutableList<TransactionRRO> = mutableListOf(),
                     val pagination_info: PaginationInfoRRO,
                     val membership_started_at:String)
