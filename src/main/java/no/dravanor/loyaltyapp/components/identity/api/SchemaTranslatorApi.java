/*
 * Declares Retrofit endpoints for translated texts. Both are authorised by an X-Readonly-Token
 * header rather than a Bearer token and pick their language through a query parameter.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SchemaTranslatorApi {

    /**
     * Translations come back unparsed as a ResponseBody. A null language makes Retrofit leave out
     * the query parameter.
     */
    @GET("translations")
    rx.Observable<Response<ResponseBody>> getSchemaTranslations(
            @Header("X-Readonly-Token") String xReadonlyToken,
            @Query("language") String language);


    @GET("terms_translations")
    rx.Observable<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions(
            @Header("X-Readonly-Token") String xReadonlyToken,
            @Query("language") String language);
}
