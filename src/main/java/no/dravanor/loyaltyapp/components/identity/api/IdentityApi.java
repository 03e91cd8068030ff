/*
 * Declares the Retrofit endpoints of the member identity service: sign-in and token refresh, the
 * member schema, sign-up, one-time codes and links by email or phone number, existence checks,
 * profile updates, phone verification and account deletion. Every method sends the
 * "X-Product-Name: android" header, and every result is wrapped in Response. With Retrofit's
 * RxJava adapter, a non-2xx status therefore arrives as an emitted Response, and only transport
 * failures reach onError. Methods that act on the signed-in member take the full Authorization
 * header value, which the calling tasks build as "Bearer " plus the token.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IdentityApi {

    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    rx.Observable<Response<AuthenticationRRO>> authenticate(
            @Body AuthenticationBodyRRO authBody);

    /**
     * Posts to the same path as authenticate; only the serialized body type differs.
     */
    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    rx.Observable<Response<AuthenticationRRO>> refreshToken(
            @Body RefreshTokenBodyRRO refreshBody);

    @Headers("X-Product-Name: android")
    @GET("member_schema")
    rx.Observable<Response<MemberSchemaRRO>> getSchemaMember();

    @Headers("X-Product-Name: android")
    @POST("members")
    rx.Observable<Response<Void>> createMember(
            @Body CreateMemberBodyRRO createMemberBodyRRO);

    /**
     * ResponseBody leaves the reply unparsed, so callers read or discard the raw bytes themselves.
     */
    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_password_reset_token")
    rx.Observable<Response<ResponseBody>> sendPasswordResetToken(
            @Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_one_time_password")
    rx.Observable<Response<ResponseBody>> sendMagicLink(
            @Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_one_time_password")
    rx.Observable<Response<ResponseBody>> sendOneTimePassword(
            @Path("msisdn") String msisdn);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_registration_password")
    rx.Observable<Response<ResponseBody>> sendRegistrationPassword(
            @Path("msisdn") String msisdn);

    /**
     * Existence is read from the MemberExistRRO of a successful Response. On any other status,
     * body() is null and only the status and error body are available.
     */
    @GET("members/by_msisdn/{msisdn}/public_info")
    @Headers("X-Product-Name: android")
    rx.Observable<Response<MemberExistRRO>> checkMemberExist(
            @Path("msisdn") String msisdn);

    @GET("members/by_email/{email}/public_info")
    @Headers("X-Product-Name: android")
    rx.Observable<Response<MemberExistRRO>> checkMemberExistByEmail(
            @Path("email") String email);

    /**
     * These three PUT methods hit the same members/me endpoint and differ only in the body type
     * they serialize.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/me")
    rx.Observable<Response<Void>> updateMember(
            @Header("Authorization") String token,
            @Body UpdateMemberBodyRRO updateProfileBodyRRO);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    rx.Observable<Response<Void>> updateMemberConsents(
            @Header("Authorization") String token,
            @Body UpdateMemberBodyRRO updateMemberConsentsBodyRRO);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    rx.Observable<Response<Void>> updateMemberInterests(
            @Header("Authorization") String token,
            @Body UpdateMemberInterestsRRO updateMemberInterestsBodyRRO);

    /**
     * verifyMsisdn and sendVerificationSms return rx.Single rather than rx.Observable, so their callers handle
     * a different result type.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/verify")
    rx.Single<Response<Void>> verifyMsisdn(
            @Header("Authorization") String token,
            @Path("msisdn") String msisdn,
            @Body VerifyMsisdnBodyRRO verifyMsisdnBodyRRO);

    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/send_verification")
    rx.Single<Response<Void>> sendVerificationSms(
            @Header("Authorization") String token,
            @Path("msisdn") String msisdn,
            @Body SendVerificationTokenBodyRRO sendVerificationTokenBodyRRO);


    /**
     * The reply is parsed into UserRRO only on success. A failure status such as 401 leaves body()
     * null.
     */
    @Headers("X-Product-Name: android")
    @GET("members/me")
    rx.Observable<Response<UserRRO>> getMember(@Header("Authorization") String token);


    /**
     * Void means any response body is discarded; only the status and headers are kept.
     */
    @Headers("X-Product-Name: android")
    @DELETE("members/me")
    rx.Observable<Response<Void>> deleteMember(@Header("Authorization") String token);
}
