/*
 * Presents the shop list. Shops are loaded from ShopsRepository, handed to ShopFilterManager, and
 * the manager's filtered list is pushed to the attached ShopsView. Search, category and favourites
 * filters are forwarded to the manager. Every Rx subscription goes into one CompositeDisposable
 * and is observed on the Android main thread, and detachView clears them all. The view is fetched
 * with getView at each use because it can detach between a call and its callback.
 */
package no.dravanor.loyaltyapp.components.shops;

import app.tracker.events.ShopListTracker;
import app.ui.base.SubscriptionPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.data.Shop;
import no.dravanor.loyaltyapp.components.shops.data.ShopsRepository;
import no.dravanor.loyaltyapp.components.shops.filter.ShopFilterManager;

public final class ShopsPresenterImpl extends SubscriptionPresenter<ShopsView> implements ShopsPresenter {
    private final ShopsRepository shopsRepository;
    private final ShopFilterManager filterManager;
    private final ShopListTracker analytics;
    private final ShopsConfig config;
    /**
     * Holds every subscription made here; clear in detachView disposes them but keeps the
     * container usable for later subscriptions.
     */
    private final CompositeDisposable disposables;

    public ShopsPresenterImpl(
            ShopsRepository shopsRepository,
            ShopFilterManager filterManager,
            ShopListTracker analytics,
            ShopsConfig config) {

        this.shopsRepository = shopsRepository;
        this.filterManager = filterManager;
        this.analytics = analytics;
        this.config = config;

        disposables = new CompositeDisposable();
    }

    @Override
    public void search(String query) {
        filterManager.setQuery(query);
    }

    @Override
    public void setFavouritesOnly(boolean favouritesOnly) {
        ShopsView view = getView();
        if (view != null) {
            view.setFavouritesFilter(favouritesOnly);
        }
        filterManager.setFavouritesOnly(favouritesOnly);
    }

    @Override
    public void clearFilters() {
        filterManager.clearFilters();
    }

    @Override
    public void attachView(ShopsView view) {
        super.attachView(view);
        disposables.add(filterManager.observeFilteredShops()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<? extends Shop>>() {
                    @Override
                    public final void accept(List<? extends Shop> shops) {
                        ShopsView view = ShopsPresenterImpl.this.getView();
                        if (view != null) {
                            // Raw List cast, because the stream emits List<? extends Shop> while
                            // ShopsView takes List<Shop>.
                            view.showShops((List) shops);
                        }
                        ShopsView loaded = ShopsPresenterImpl.this.getView();
                        if (loaded != null) {
                            loaded.showContent();
                        }
                    }
                }));
    }

    @Override
    public void setFavourite(final String shopId, final boolean favourite) {
        ShopsView view = getView();
        if (view != null) {
            view.updateFavourite(shopId, favourite);
        }
        disposables.add(shopsRepository.setFavourite(shopId, favourite)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpAction.INSTANCE,
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                timber.log.Timber.d("Failed to update favourite status for shop id: " + shopId);
                                ShopsView view2 = ShopsPresenterImpl.this.getView();
                                if (view2 != null) {
                                    view2.updateFavourite(shopId, !favourite);
                                }
                            }
                        }));
    }

    @Override
    public void loadShop(final String shopId) {
        disposables.add(shopsRepository.getShop(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Shop>() {
                    @Override
                    public final void accept(Shop shop) {
                        ShopListTracker analytics = ShopsPresenterImpl.this.analytics;
                        String string = shop.getId();
                        analytics.onShopOpen(string);
                        analytics = ShopsPresenterImpl.this.analytics;
                        string = shop.getId();
                        analytics.onShopCall(string);
                        if (ShopsPresenterImpl.this.hasView()) {
                            Boolean shouldOpenDetails = ShopsPresenterImpl.this.config.getShopsExtendedOptions();
                            if (shouldOpenDetails) {
                                ShopsView shopDetails = getView();
                                if (shopDetails != null) {
                                    shopDetails.showShopDetails(shop);
                                }
                            } else if (shop.getContactNumber() != null) {
                                ShopsView contactNumber = getView();
                                if (contactNumber != null) {
                                    contactNumber.showContactNumber(shop.getContactNumber());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        ShopsView error = getView();
                        if (error != null) {
                            error.showError(e, false);
                        }
                    }
                }));
    }


    @Override
    public void loadShops() {
        analytics.onShopListOpen();
        if (hasView() && !shopsRepository.isCached()) {
            ShopsView view = getView();
            view.showLoading(false);
        }
        // On success the unfiltered list goes to the view as data and to the filter manager. The
        // visible list itself arrives through the attachView subscription.
        disposables.add(shopsRepository.loadShops()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<? extends Shop>>() {
                    @Override
                    public final void accept(List<? extends Shop> shops) {
                        ShopsView onShopsLoaded = getView();
                        if (onShopsLoaded != null) {
                            onShopsLoaded.setData((List) shops);
                        }
                        ShopFilterManager filterShops = ShopsPresenterImpl.this.filterManager;
                        filterShops.setShops(shops);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        ShopsView showError = getView();
                        if (showError != null) {
                            showError.showError(e, false);
                        }
                    }
                }));
    }

    @Override
    public void clearCache() {
        // Only clears the repository cache; nothing is reloaded here.
        shopsRepository.clearCache();
    }

    @Override
    public void detachView(boolean isChangingConfig) {
        super.detachView(isChangingConfig);
        analytics.flush();
        disposables.clear();
    }

    @Override
    public void setSelectedCategories(List<String> categories) {
        filterManager.setSelectedCategories(categories);
    }
}
