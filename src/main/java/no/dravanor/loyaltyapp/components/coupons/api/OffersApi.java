/*
 * Declares one GET endpoint for offer metadata, sent with a fixed product-name header and wrapped
 * in a Retrofit Response.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.api.rro.OffersMetaData;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface OffersApi {

    @GET("members/me/offers/meta")
    @Headers("X-Product-Name: android")
    Observable<Response<OffersMetaData>> getMetaData();
}
