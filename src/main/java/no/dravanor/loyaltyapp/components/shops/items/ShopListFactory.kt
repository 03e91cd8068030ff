/*
 * Turns shops into list items, either flat in the given order or sorted and split into sections by
 * the first letter of the name. Both paths build each ShopItem from the formatter's shop name and
 * section key. The listener, location source and favourite flag are passed through unchanged.
 */
package no.dravanor.loyaltyapp.components.shops.items

import java.text.Collator
import no.dravanor.loyaltyapp.components.shops.ShopLabelFormatter
import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource
import no.dravanor.loyaltyapp.components.shops.data.Shop

class ShopListFactory {

    companion object {

        /**
         * Compares only the first character, so shops sharing an initial keep their input order,
         * since sortedWith is stable. SECONDARY strength ignores case but not accents: "a" and "A"
         * tie, "a" and "á" do not. Every name must be non-empty, as substring(0, 1) throws
         * otherwise.
         */
        private class ShopNameComparator(private val collator: Collator) : java.util.Comparator<Shop> {
            override fun compare(shopA: Shop, shopB: Shop): Int {
                return collator.compare(shopA.name.substring(0, 1), shopB.name.substring(0, 1))
            }
        }

        fun createItems(
            items: List<Shop>,
            formatter: ShopLabelFormatter,
            onShopClickListener: ShopItem.ShopItemListener,
            openingHoursMapper: LocationSource,
            showFavouriteButton: Boolean
        ): List<ListItem> {
            val extendedItems = ArrayList<ListItem>(items.size)
            for (shop in items) {
                val title = formatter.getShopName(shop)
                val details = formatter.getSectionKey(shop)
                extendedItems.add(ShopItem(shop, title, details, onShopClickListener, openingHoursMapper, showFavouriteButton))
            }

            return extendedItems
        }

        fun createGroupedItems(
            items: List<Shop>,
            formatter: ShopLabelFormatter,
            onShopClickListener: ShopItem.ShopItemListener,
            openingHoursMapper: LocationSource,
            showFavouriteButton: Boolean
        ): List<ListItem> {
            val collator = Collator.getInstance()
            collator.strength = Collator.SECONDARY

            val extendedItems = ArrayList<ListItem>()
            val sortedItems = items.sortedWith(ShopNameComparator(collator))

            // currentList holds the section being built, header first. It is flushed into
            // extendedItems when the initial changes and once more after the loop, so an empty
            // input gives an empty result.
            var currentList: MutableList<ListItem> = mutableListOf()
            var currentSection = "_"

            // A header item is inserted whenever the first letter of the shop name changes
            for (shop in sortedItems) {
                // Example: sorted names "apple", "Avocado", "Banana" give header "A", apple,
                // Avocado, header "B", Banana. The stored section letter is uppercase and compared
                // ignoring case.
                if (shop.name.substring(0, 1).equals(currentSection, ignoreCase = true)) {
                    val title = formatter.getShopName(shop)
                    val details = formatter.getSectionKey(shop)
                    currentList.add(ShopItem(shop, title, details, onShopClickListener, openingHoursMapper, showFavouriteButton))
                } else {
                    extendedItems.addAll(currentList)

                    currentSection = shop.name.substring(0, 1).uppercase()
                    currentList = mutableListOf(AlphabetHeaderItem(currentSection))

                    val title = formatter.getShopName(shop)
                    val details = formatter.getSectionKey(shop)
                    currentList.add(ShopItem(shop, title, details, onShopClickListener, openingHoursMapper, showFavouriteButton))
                }
            }

            extendedItems.addAll(currentList)
            return extendedItems
        }

    }

}
