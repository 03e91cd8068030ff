package no.dravanor.loyaltyapp.components.shops.filter

import java.util.Locale
import no.dravanor.loyaltyapp.components.shops.data.Shop

/**
 * True if any value contains the query, case-insensitively.
 */
private fun matchesAny(query: String, vararg values: String?): Boolean {
    return values.any { containsIgnoreCase(it, query) }
}

private fun containsIgnoreCase(left: String?, right: String): Boolean {
    // Null fields never match; both sides lowercase with the same default locale, so an empty
    // query matches any non-null field.
    return left != null && left.lowercase(Locale.getDefault()).contains(right.lowercase(Locale.getDefault()))
}

class ShopSearchFilter {

    /**
     * Empty by default, matching every shop with a non-null name, address or city.
     */
    var query = ""

    /**
     * Returns [true] if the provided [Shop] is matching the currently provided text query.
     * @param shop The shop to check.
     * @return [true] if [shop] matches the current [query], [false] if not.
     */
    fun matches(shop: Shop): Boolean {
        return matchesAny(query, shop.name, shop.address, shop.city)
    }

}
