/*
 * Declares the shops backend's Retrofit calls as RxJava types: the shop list as an Observable,
 * favourite changes as Completables.
 */
package no.dravanor.loyaltyapp.components.shops.data;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shops API at the shops config's base URL; every call carries the API key (X-Api-Key) and,
 * with a member signed in, the member's bearer token ({@link ShopsHeaderInterceptor}).
 */
public interface ShopsApi {
    /**
     * All shops; each one's is_favourite is the signed-in member's mark.
     */
    @GET("/mobile/shops")
    Observable<List<Shop>> getShops();

    /**
     * The shop id travels in the query string, not a body; success carries no data.
     */
    @POST("/mobile/shops/favourites")
    Completable addFavourite(@Query("shop_id") String shopId);

    /**
     * Same query-only shape as addFavourite, sent as DELETE.
     */
    @DELETE("/mobile/shops/favourites")
    Completable removeFavourite(@Query("shop_id") String shopId);
}
