/*
 * Wraps a Shop, its preformatted name and details text, a click listener and a favourite flag as
 * one shop row in a sectioned list. The nested ShopViewHolder copies that item onto a recycled row
 * view, with ShopsConfig flags deciding which subviews are shown. Each bind call sets both the
 * visibility and the content of every subview, so nothing left over from an earlier shop stays
 * visible. Taps leave the row only through ShopItemListener, which is given the shop id.
 */
package no.dravanor.loyaltyapp.components.shops.items

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import no.dravanor.loyaltyapp.components.shops.DrawableResources
import no.dravanor.loyaltyapp.components.shops.ShopsConfig
import no.dravanor.loyaltyapp.components.shops.ViewIdResources
import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource
import no.dravanor.loyaltyapp.components.shops.data.Shop

/**
 * Because this is a data class, equality compares all six properties, including the listener and
 * the LocationSource instances.
 */
data class ShopItem(val shop: Shop, val formattedName: String, val formattedDetails: String, val shopItemListener: ShopItemListener, val openingHoursMapper: LocationSource, val showFavouriteButton: Boolean) : ListItem() {
    override fun getType(): ItemType =
        ItemType.SHOP

    /**
     * The section key is the first character of the name in upper case, so a shop named "oslo"
     * gives "O"; an empty name makes substring throw StringIndexOutOfBoundsException.
     */
    override fun getKey(): String =
        shop.name.substring(0, 1).uppercase()

    override fun isSameType(other: ListItem): Boolean {
        if (!super.isSameType(other)) {
            return false
        }
        // Two items match only when the base check passes and their shop ids are equal, so a shop
        // whose name or favourite state changed still counts as the same item.
        return shop.id == (other as ShopItem).shop.id
    }

    /**
     * Both callbacks receive the shop id rather than the Shop, so the receiver must look up the
     * shop itself.
     */
    interface ShopItemListener {
        fun onFavouriteToggled(shopId: String, favourite: Boolean)
        fun onShopDetailsClicked(shopId: String)
    }

    class ShopViewHolder(itemView: View) : ListItem.ItemViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused across binds; each cast throws if the
         * layout lacks the id or holds another widget type there.
         */
        private val favouriteButton = itemView.findViewById(ViewIdResources.ib_favourite) as ImageButton
        private val header = itemView.findViewById(ViewIdResources.header) as TextView
        private val details = itemView.findViewById(ViewIdResources.details) as TextView
        private val position = itemView.findViewById(ViewIdResources.position) as TextView
        private val openingHours = itemView.findViewById(ViewIdResources.opening_hours) as TextView
        private val callButton = itemView.findViewById(ViewIdResources.call) as ImageView
        private val shopLogo = itemView.findViewById(ViewIdResources.shop_logo) as ImageView

        override fun bind(item: ListItem, config: ShopsConfig) {
            val shopItem = item as ShopItem
            val shop = shopItem.shop
            header.text = shopItem.formattedName
            bindDetails(shopItem.formattedDetails)
            // When showFavouriteButton is false, the button is hidden and its listener cleared,
            // so a recycled view does not keep what an earlier bind set.
            if (shopItem.showFavouriteButton) bindFavourite(shopItem) else {
                favouriteButton.visibility = View.GONE
                favouriteButton.setOnClickListener(null)
            }

            bindOpeningHours(config.showShopsOpeningHours, shop, openingHours, shopItem.openingHoursMapper)
            bindLogo(config.showShopsLogo, shop, shopLogo)

            val showExtendedOptions = config.shopsExtendedOptions
            // Extended options swap the call icon for the "more" icon on the same ImageView.
            updateCallIcon(showExtendedOptions, callButton)

            val showWebsite = config.showShopWebsite
            updateCallVisibility(showExtendedOptions, showWebsite, shop, callButton)
            bindPosition(config.useUglyShopsPositionHack, shop, position)

            // With no call or extended actions, any earlier listener on a recycled itemView is
            // cleared.
            if (shouldShowCallButton(showExtendedOptions, shop) || shouldShowExtendedOptions(showExtendedOptions, showWebsite, shop)) {
                itemView.setOnClickListener { view -> shopItem.shopItemListener.onShopDetailsClicked(shop.id) }
            } else {
                itemView.setOnClickListener(null)
            }
        }

        /**
         * Flattens the entries of every group into "label: value" lines, so two entries give "Mon:
         * 9-17\nTue: 9-17"; trim drops the trailing newline, and a null result from the mapper
         * gives "".
         */
        private fun buildOpeningHoursText(shop: Shop, mapper: LocationSource): String {
            val openingHours = mapper.getOpeningHours(shop)
            if (openingHours != null) {
                val sb = StringBuilder()
                for (entry in openingHours.flatMap { it.entries }) {
                    sb.append(entry.label).append(": ").append(entry.value).append("\n")
                }
                return sb.trim().toString()
            }
            return ""
        }

        /**
         * A plain openingHours string wins over openingHoursArray, and the mapper is consulted
         * only when the string is null and the array is not.
         */
        private fun getOpeningHoursText(shop: Shop, mapper: LocationSource): String =
                if (shop.openingHours != null) nullToEmpty(shop.openingHours) else if (shop.openingHoursArray != null) buildOpeningHoursText(shop, mapper) else ""

        // null is treated as empty here
        private fun isEmptyText(text: String?) = text.isNullOrEmpty()

        private fun nullToEmpty(text: String?) = if (text == null) "" else text

        private fun updateCallIcon(showExtendedOptions: Boolean, imageView: ImageView) {
            val context = imageView.context
            val drawableId = if (showExtendedOptions) DrawableResources.ic_shops_more else DrawableResources.ic_shops_call
            imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
        }

        private fun updateCallVisibility(showExtendedOptions: Boolean, showWebsite: Boolean, shop: Shop, imageView: ImageView) {
            imageView.visibility = if (shouldShowCallButton(showExtendedOptions, shop) || shouldShowExtendedOptions(showExtendedOptions, showWebsite, shop)) View.VISIBLE else View.GONE
        }

        private fun bindDetails(text: String) {
            if (isEmptyText(text)) {
                details.visibility = View.GONE
            } else {
                details.visibility = View.VISIBLE
                details.text = text
            }
        }

        private fun bindFavourite(item: ShopItem) {
            // A null isFavourite shows as not selected.
            favouriteButton.isSelected = item.shop.isFavourite ?: false
            // The click reports the opposite of the current selected state but does not change it
            // here, so the button only changes when the row is bound again.
            favouriteButton.setOnClickListener { _ -> item.shopItemListener.onFavouriteToggled(item.shop.id, !favouriteButton.isSelected) }
            favouriteButton.visibility = View.VISIBLE
        }

        private fun bindLogo(showLogo: Boolean, shop: Shop, imageView: ImageView) {
            if (showLogo) {
                imageView.visibility = View.VISIBLE
                val picasso = Picasso.get()
                // With no image, the transparent drawable is loaded. The error fallback is also
                // transparent, so a failed load still replaces a logo left on a recycled row.
                val requestCreator = if (shop.image != null) picasso.load(shop.image!!.url) else picasso.load(DrawableResources.transparent)
                requestCreator.error(DrawableResources.transparent).into(imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        private fun bindOpeningHours(showOpeningHours: Boolean, shop: Shop, openingHoursTextView: TextView, openingHoursMapper: LocationSource) {
            if (showOpeningHours) {
                // The text is always rewritten when shown, even to "", so a recycled row never
                // shows another shop's hours.
                openingHoursTextView.text = getOpeningHoursText(shop, openingHoursMapper)
                openingHoursTextView.visibility = View.VISIBLE
            } else {
                openingHoursTextView.visibility = View.GONE
            }
        }

        /**
         * A null shopPositionString counts as empty in the isEmptyText check, so the view is
         * hidden.
         */
        private fun bindPosition(useUglyShopsPositionHack: Boolean, shop: Shop, positionTextView: TextView) {
            if (useUglyShopsPositionHack && !isEmptyText(shop.shopPositionString)) {
                positionTextView.text = shop.shopPositionString
                positionTextView.visibility = View.VISIBLE
            } else {
                positionTextView.visibility = View.GONE
            }
        }

        /**
         * This returns false whenever showExtendedOptions is off; otherwise one listed condition
         * is enough, so a shop with only an email qualifies.
         */
        private fun shouldShowExtendedOptions(showExtendedOptions: Boolean, showWebsite: Boolean, shop: Shop): Boolean =
                showExtendedOptions && (!isEmptyText(shop.contactNumber) || !showWebsite || !isEmptyText(shop.email) || !isEmptyText(shop.url))

        /**
         * Exactly one of the two predicates can hold at a time, because this one needs
         * showExtendedOptions off and the other needs it on.
         */
        private fun shouldShowCallButton(showExtendedOptions: Boolean, shop: Shop): Boolean =
                !showExtendedOptions && !isEmptyText(shop.contactNumber)
    }

}
