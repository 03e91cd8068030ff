package no.dravanor.loyaltyapp.components.pusher.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.pusher.api.model.TokenUpdateRequest;

import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * Retrofit endpoint for registering this device's push token with the backend; calls go through
 * the client built in PusherModule, so every request carries the headers added by
 * AuthInterceptor2.
 */
public interface PusherApi {

    /**
     * Update the pusher token on the backend server.
     * @param tokenUpdateRequest the new token and platform.
     */
    @PUT("members/me/update_app_token")
    Single<ResponseBody> updateToken(@Body TokenUpdateRequest tokenUpdateRequest);

}
