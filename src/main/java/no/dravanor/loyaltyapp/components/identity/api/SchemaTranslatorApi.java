package no.dravanor.loyaltyapp.components.identity.api;

import i.d0;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Translation endpoints authorised by a read-only token header instead of Authorization.
 */
public interface SchemaTranslatorApi {

    @GET("translations")
    l.d_2<Response<d0>> getSchemaTranslations(
            @Header("X-Readonly-Token") String xReadonlyToken,
            @Query("language") String language);


    @GET("terms_translations")
    l.d_2<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions(
            @Header("X-Readonly-Token") String xReadonlyToken,
            @Query("language") String language);
}
