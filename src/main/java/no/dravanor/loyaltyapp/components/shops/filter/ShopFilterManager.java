/*
 * Keeps one shop list and three filters, and recomputes the filtered list whenever any of them is
 * set. Each result goes to a BehaviorSubject, so a new subscriber gets the latest list at once.
 * Filters set before setShops are stored and applied when the shops arrive, because nothing is
 * published while the list is null. All filters combine with AND.
 */
package no.dravanor.loyaltyapp.components.shops.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import no.dravanor.loyaltyapp.components.shops.data.Shop;

/**
 * Holds the loaded shops and the filters on them (search text, selected categories, favourites
 * only), and emits the shops that pass all of them each time the shops or a filter change.
 */
public class ShopFilterManager {
    private final ShopSearchFilter searchFilter = new ShopSearchFilter();
    private final BehaviorSubject<List<? extends Shop>> filteredShops = BehaviorSubject.create();
    private final Set<String> selectedCategories = new HashSet<>();
    private List<? extends Shop> shops;
    private boolean favouritesOnly;

    /**
     * The latest filtered list first, then each new one; nothing until shops are set.
     */
    public Observable<List<? extends Shop>> observeFilteredShops() {
        return filteredShops;
    }

    public void setShops(List<? extends Shop> shops) {
        this.shops = shops;
        publish();
    }

    public void setQuery(String query) {
        // A null query becomes empty, so the search filter never sees null.
        searchFilter.setQuery(query == null ? "" : query);
        publish();
    }

    public void setFavouritesOnly(boolean favouritesOnly) {
        this.favouritesOnly = favouritesOnly;
        publish();
    }

    /**
     * A shop passes when it has any of the categories; none selected lets every shop pass.
     */
    public void setSelectedCategories(List<String> categories) {
        selectedCategories.clear();
        // The list is copied into a set, so later changes to the caller's list have no effect and
        // duplicate categories collapse.
        selectedCategories.addAll(categories);
        publish();
    }

    /**
     * Clears the search text; the category and favourite filters keep what their own controls set.
     */
    public void clearFilters() {
        setQuery("");
    }

    private void publish() {
        if (shops == null) {
            return;
        }
        List<Shop> result = new ArrayList<>();
        for (Shop shop : shops) {
            // Boolean.TRUE.equals treats a null favourite flag as not favourite, so such shops are
            // dropped whenever favouritesOnly is set.
            if (searchFilter.matches(shop) && (!favouritesOnly || Boolean.TRUE.equals(shop.isFavourite()))
                    && inSelectedCategories(shop)) {
                result.add(shop);
            }
        }
        filteredShops.onNext(result);
    }

    private boolean inSelectedCategories(Shop shop) {
        if (selectedCategories.isEmpty()) {
            return true;
        }
        // A shop with null categories fails whenever any category is selected. For example, the
        // selection {food} keeps a shop tagged [cafe, food] and drops one tagged [cafe].
        if (shop.getCategories() != null) {
            for (String category : shop.getCategories()) {
                if (selectedCategories.contains(category)) {
                    return true;
                }
            }
        }
        return false;
    }
}
