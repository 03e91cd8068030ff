/*
 * Sets the contract for rows in the shops list. Each item reports a type, whose enum constant
 * carries the layout resource to inflate, and a string key. Each row kind pairs with a view holder
 * that fills its inflated view from the item and the shared config.
 */
package no.dravanor.loyaltyapp.components.shops.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import no.dravanor.loyaltyapp.components.shops.LayoutRes;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public abstract class ListItem {

    public enum ItemType {
        ALPHABET_HEADER(LayoutRes.view_alphabet_header_list_item),
        CATEGORY_FILTER(LayoutRes.view_category_filter_list_item),
        SHOP(LayoutRes.view_shop_list_item),
        EMPTY(LayoutRes.view_empty_item);

        private final int layoutResId;

        ItemType(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public final int getLayoutResId() {
            return layoutResId;
        }
    }

    public abstract ItemType getType();
    public abstract String getKey();

    /**
     * Only the type tag is compared, not the key, so two items of one kind match even when their
     * keys differ.
     */
    public boolean isSameType(ListItem other) {
        return getType() == other.getType();
    }

    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Implementations may cast item to their own row class, so callers must pair each holder
         * with items of the matching type.
         */
        public abstract void bind(ListItem item, ShopsConfig config);
    }
}
