/*
 * Holds one in-memory shop list shared by loadShops, getShop and setFavourite. The first load
 * fetches on the IO scheduler and stores the list the API emitted; later loads hand out copies of
 * that list, while favourite changes patch the shared Shop objects in place once the server call
 * completes.
 */
package no.dravanor.loyaltyapp.components.shops.data;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the shops from the shops API and keeps them until clearCache; favourite changes go to the
 * API and update the cached shop, so a later load from the cache shows them too.
 */
public class ShopsRepository {
    private final ShopsApi api;
    /**
     * Null until the first load and after clearCache; holds the exact list the API emitted.
     */
    private List<Shop> cache;

    public ShopsRepository(ShopsApi api) {
        this.api = api;
    }

    public boolean isCached() {
        return cache != null;
    }

    public void clearCache() {
        cache = null;
    }

    /**
     * The cached shops, else the API's (cached on arrival).
     */
    public Observable<List<? extends Shop>> loadShops() {
        if (cache != null) {
            // A new ArrayList per call, so callers cannot reorder or resize the cache, though the
            // Shop objects are shared.
            return Observable.<List<? extends Shop>>just(new ArrayList<>(cache));
        }
        return api.getShops()
                .subscribeOn(Schedulers.io())
                .doOnNext(shops -> cache = shops)
                .map(shops -> (List<? extends Shop>) new ArrayList<>(shops));
    }

    /**
     * One shop by id, from the shops as loadShops gives them; fails if there is none.
     */
    public Single<Shop> getShop(String shopId) {
        // Goes through loadShops, so the cache is used when present; an unknown id ends in
        // NoSuchElementException from firstOrError, and with duplicate ids the first wins.
        return loadShops()
                .flatMapIterable(shops -> shops)
                .filter(shop -> shop.getId().equals(shopId))
                .map(shop -> (Shop) shop)
                .firstOrError();
    }

    public Completable setFavourite(String shopId, boolean favourite) {
        // The cache is touched only after the server completes, so a failed call leaves it
        // unchanged.
        return (favourite ? api.addFavourite(shopId) : api.removeFavourite(shopId))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    // Nothing cached means nothing to patch; the local keeps one list for the
                    // whole loop.
                    List<Shop> shops = cache;
                    if (shops != null) {
                        for (Shop shop : shops) {
                            if (shop.getId().equals(shopId)) {
                                shop.setFavourite(favourite);
                            }
                        }
                    }
                });
    }
}
