/*
 * Retrofit endpoint that POSTs an events bulk as the request body; the Response carries only
 * status and headers, no body.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DmpService {

    @POST("api/1.0/mobile/events")
    rx.Observable<Response<Void>> postEvents(@Body EventsBulk eventsBulk);
}
