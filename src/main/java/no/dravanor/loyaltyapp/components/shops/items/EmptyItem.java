/*
 * A placeholder row for an empty shops list that carries no state; its view holder tints the
 * empty-list icon each time it is bound.
 */
package no.dravanor.loyaltyapp.components.shops.items;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import no.dravanor.loyaltyapp.components.shops.ColorRes;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.ViewIdResources;

public final class EmptyItem extends ListItem {

    @Override
    public ItemType getType() {
        return ItemType.EMPTY;
    }

    @Override
    public String getKey() {
        // The key is a fixed constant, so every EmptyItem reports the same key.
        return "#";
    }

    public static final class EmptyViewHolder extends ItemViewHolder {

        private ImageView iconView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(ViewIdResources.empty_shops_icon);
            this.iconView = (ImageView) findViewById;
        }

        @Override
        public void bind(ListItem listItem, ShopsConfig shopsConfig) {
            // The color is resolved from the holder's own view context on each bind. SRC_ATOP
            // keeps the icon's shape and paints its visible pixels in that color. Neither argument
            // is read.
            iconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorRes.empty_shops_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
