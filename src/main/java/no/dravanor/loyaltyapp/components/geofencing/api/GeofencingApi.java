/*
 * Retrofit interface that issues one GET for a JSON list of geofencing groups, addressed by a
 * bucket name and a file name in the URL path.
 */
package no.dravanor.loyaltyapp.components.geofencing.api;

import java.util.List;

import rx.Observable;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GeofencingApi {

   /**
    * Both path segments come straight from the arguments, and Retrofit URL-encodes them by
    * default. Because the body is wrapped in Response, non-2xx statuses arrive as emitted Response
    * items rather than as Observable errors.
    */
   @GET("{bucketName}/{file-slug}")
   Observable<Response<List<GeofencingGroupRRO>>> checkUpdate(@Path("bucketName") String bucketName, @Path("file-slug") String fileSlug);
}
