/*
 * Actions the shop list screen asks of its presenter: text search, favourites and category
 * filters, favourite toggling, loading one shop or the whole list, and clearing the cache.
 */
package no.dravanor.loyaltyapp.components.shops;

import app.ui.base.MvpPresenter;

import java.util.List;

public interface ShopsPresenter extends MvpPresenter<ShopsView> {
    void search(String query);

    void setFavouritesOnly(boolean favouritesOnly);

    void clearFilters();

    void setFavourite(String shopId, boolean favourite);

    void loadShop(String shopId);

    void loadShops();

    void clearCache();

    void setSelectedCategories(List<String> categories);
}
