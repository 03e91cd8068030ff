/*
 * Declares two Retrofit POST endpoints, for listing coupon categories and activating one coupon,
 * each returning an RxJava Observable that wraps the full Retrofit Response, plus the JSON bodies
 * they send. Payload carries the member id, person id and key under the names in SerializedName,
 * and CouponPayload extends it with the offer id, so an activation body holds all four keys.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rx.Observable;

import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponActivationRRO;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponCategoriesCollectionRRO;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponsApi {

    @POST("/offers/getactive")
    Observable<Response<CouponCategoriesCollectionRRO>> listCouponCategories(@Body Payload payload);

    @POST("/offers/useoffer")
    Observable<Response<CouponActivationRRO>> activateCoupon(@Body CouponPayload payload);


    class Payload {
        @Expose
        @SerializedName(value = "external_id")
        final int externalId;
        @Expose
        @SerializedName(value = "person_id")
        final int personId;
        @Expose
        @SerializedName(value = "apiKey")
        final String apiKey;

        public Payload(int externalId, int personId, String apiKey) {
            this.externalId = externalId;
            this.personId = personId;
            this.apiKey = apiKey;
        }

        /**
         * Used when there is no session: both ids are 0, so the listing request still goes out
         * carrying only the key.
         */
        public Payload(String apiKey) {
            this.externalId = 0;
            this.personId = 0;
            this.apiKey = apiKey;
        }
    }

    class CouponPayload extends Payload {

        /**
         * Serialized as "offerId" next to the three inherited fields.
         */
        @Expose
        @SerializedName(value = "offerId")
        final String couponId;

        public CouponPayload(int externalId, int personId, String apiKey, String couponId) {
            super(externalId, personId, apiKey);
            this.couponId = couponId;
        }
    }

}
