package h.a.a.a.b.a.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable MenuItemSource that allows filtering by boolean flags
 * @see NavigationItem#getFlags()
 */
public class FilterableItemSource implements DrawerController.MenuItemSource {
    /**
     * This is a copy of the list given to the constructor, so later changes to that list do not
     * show up here.
     */
    private final ArrayList<NavigationItem> items;
    /**
     * Flags that all displayed items must have
     */
    private int filterFlags = 0;

    public FilterableItemSource(ArrayList<NavigationItem> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public List<NavigationItem> getItems() {
        // With no filter set, the internal list itself is returned, not a copy.
        if (filterFlags == 0) return items;

        List<NavigationItem> itemList = new ArrayList<>();
        for (NavigationItem navItem : items) {
            // An item is kept when all of its flags are within filterFlags. With filter 0b0110, an
            // item with 0b0010 is kept and one with 0b1010 is dropped; an item with flags 0 is
            // always kept.
            if ((filterFlags & navItem.getFlags()) == navItem.getFlags()) itemList.add(navItem);
        }
        return itemList;
    }

    /**
     * All items must have the specified flags to be considered
     */
    public void setFilterFlags(int flags) {
        filterFlags = flags;
    }
}
