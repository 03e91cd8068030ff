/*
 * Declares a single Retrofit GET; the Response wrapper lets HTTP error statuses arrive as values
 * instead of stream errors.
 */
package no.dravanor.loyaltyapp.components.vcs.api;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The version service.
 */
public interface VcsApi {
    /**
     * For example, app id x, platform android and version 1.2 give
     * apps/x/version_check?platform=android&version=1.2, resolved against the base URL.
     */
    @GET("apps/{app_id}/version_check")
    rx.Observable<Response<VcsRRO>> checkUpdate(@Path("app_id") String appId,
            @Query("platform") String platform, @Query("version") String version);
}
