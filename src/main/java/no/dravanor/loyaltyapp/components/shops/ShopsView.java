/*
 * What the shop presenter drives on screen, besides inherited loading states: filtered shops, shop
 * details or contact number, the favourites filter and favourite states.
 */
package no.dravanor.loyaltyapp.components.shops;

import app.ui.base.MvpView;

import common.ui.loading.LoadingView;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.data.Shop;

public interface ShopsView extends LoadingView<List<Shop>>, MvpView {
    void showShops(List<Shop> shops);

    void showShopDetails(Shop shop);

    void showContactNumber(String phoneNumber);

    void setFavouritesFilter(boolean enabled);

    void updateFavourite(String shopId, Boolean favourite);
}
