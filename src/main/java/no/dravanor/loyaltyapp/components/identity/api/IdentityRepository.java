/*
 * Turns identity-related app actions into calls on IdentityApi: sending one-time and reset
 * passwords, logging in by phone or email, checking and creating members, and reading, updating
 * and deleting the signed-in member. Each method reshapes its arguments into what the API takes: a
 * "Bearer" header from the access token, a lower-cased email, the msisdn string, or a request body
 * built by an RRO factory. Most methods wrap the API call in a lambda passed to
 * withDataSourceAvailabilityCheck, so the request is only built once that check invokes it.
 * sendVerificationSms and verifyMsisdn instead call the API directly and return a Single.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Class implementing API call logic, with connectivity check.
 */
public class IdentityRepository extends AvailabilityDataSource {
    final IdentityApi api;
    /**
     * Read once from FormConfig.isClearable() at construction and put into both member-creation
     * bodies as send_unsubscribe_message; later changes to the config are not seen here.
     */
    final Boolean sendUnsubscribeMessage;

    public IdentityRepository(ConnectivityChecker connectivityChecker, IdentityApi api, FormConfig formConfig) {
        super(connectivityChecker);
        this.api = api;
        this.sendUnsubscribeMessage = formConfig.isClearable();
    }

    public Observable<Response<ResponseBody>> sendOneTimePassword(final MsisdnInput msisdn) {
        // msisdn.getMsisdn() runs inside the lambda, so a null MsisdnInput fails only when the
        // availability check invokes it, not when this method is called.
        return withDataSourceAvailabilityCheck(() -> api.sendOneTimePassword(msisdn.getMsisdn()));
    }

    public Observable<Response<ResponseBody>> sendPasswordResetToken(String identifier) {
        // Lower-cased with Locale.ROOT so the result does not depend on the device language; under
        // a Turkish default locale, "I" would otherwise become a dotless i. Digits pass through
        // unchanged.
        return withDataSourceAvailabilityCheck(() -> api.sendPasswordResetToken(identifier.toLowerCase(java.util.Locale.ROOT)));
    }

    public Observable<Response<ResponseBody>> sendRegistrationPassword(final MsisdnInput msisdn) {
        return withDataSourceAvailabilityCheck(() -> api.sendRegistrationPassword(msisdn.getMsisdn()));
    }

    public rx.Single<Response<Void>> sendVerificationSms(final String accessToken, final String msisdn) {
        // Calls the API immediately, without the availability check. String.format turns a null
        // token into the header "Bearer null".
        return api.sendVerificationSms(String.format("Bearer %s", accessToken), msisdn, new SendVerificationTokenBodyRRO());
    }

    public Observable<Response<Void>> updateMemberInterests(
            final String accessToken,
            final ProfileInterests profileInterests) {
        // The body is a properties map holding only the "interests" key, built by
        // UpdateMemberInterestsRRO.
        return withDataSourceAvailabilityCheck(() -> api.updateMemberInterests(String.format("Bearer %s", accessToken),
                UpdateMemberInterestsRRO.ForInterests(profileInterests)));
    }

    public Observable<Response<Void>> updateProfile(final String accessToken, final ProfilePersonalDetails profilePersonalDetails) {
        // Sends the whole profile map with validate_partially left false.
        return withDataSourceAvailabilityCheck(() -> api.updateMember(String.format("Bearer %s", accessToken),
                UpdateMemberBodyRRO.ForProfile(profilePersonalDetails)));
    }

    public Observable<Response<Void>> updateProfileWithConsents(final String accessToken, final ProfilePersonalDetails profilePersonalDetails, final HashMap<String, Object> consents) {
        // With a null profile the body carries only consents and validate_partially becomes true,
        // so this also serves consent-only updates.
        return withDataSourceAvailabilityCheck(() -> api.updateMember(String.format("Bearer %s", accessToken),
                UpdateMemberBodyRRO.ForProfile(profilePersonalDetails, consents)));
    }

    public Observable<Response<Void>> updateProfilePartially(final String accessToken, final ProfilePersonalDetails profilePersonalDetails) {
        // Same endpoint as updateProfile, but validate_partially is always true.
        return withDataSourceAvailabilityCheck(() -> api.updateMember(String.format("Bearer %s", accessToken),
                UpdateMemberBodyRRO.ForProfilePartially(profilePersonalDetails)));
    }

    public rx.Single<Response<Void>> verifyMsisdn(final String accessToken, final String msisdn, final String accessCode) {
        // Also called directly, returning a Single; the access code travels in the request body
        // and the msisdn as a separate argument.
        return api.verifyMsisdn(String.format("Bearer %s", accessToken), msisdn, new VerifyMsisdnBodyRRO(accessCode));
    }

    public Observable<Response<AuthenticationRRO>> authenticateByMsisdn(final MsisdnInput msisdn, final String password) {
        return withDataSourceAvailabilityCheck(() -> api.authenticate(
                new AuthenticationBodyRRO(msisdn.getMsisdn(), password, AuthenticationBodyRRO.IDENTIFIER_MSISDN)));
    }

    public Observable<Response<AuthenticationRRO>> authenticateByEmail(final String email, final String password) {
        // The email is lower-cased with Locale.ROOT; the password is sent exactly as given.
        return withDataSourceAvailabilityCheck(() -> api.authenticate(
                new AuthenticationBodyRRO(email.toLowerCase(java.util.Locale.ROOT), password, AuthenticationBodyRRO.IDENTIFIER_EMAIL)));
    }

    public Observable<Response<MemberExistRRO>> checkMemberExistByMsisdn(final MsisdnInput msisdn) {
        return withDataSourceAvailabilityCheck(() -> api.checkMemberExist(msisdn.getMsisdn()));
    }

    public Observable<Response<MemberExistRRO>> checkMemberExistByEmail(final String email) {
        return withDataSourceAvailabilityCheck(() -> api.checkMemberExistByEmail(email.toLowerCase(java.util.Locale.ROOT)));
    }

    public Observable<Response<Void>> createMemberByEmail(final String email,
                    final String password,
                    final ProfilePersonalDetails profilePersonalDetails,
                    final HashMap<String, Object> consents) {
        // The body factory runs when the lambda is invoked, and it adds a lower-cased "email"
        // property to the caller's profile object, so that object is changed as a side effect.
        return withDataSourceAvailabilityCheck(() -> api.createMember(
                CreateMemberBodyRRO.ByEmail(email, password, profilePersonalDetails, sendUnsubscribeMessage, consents)));
    }

    public Observable<Response<Void>> createMemberByMsisdn(final MsisdnInput msisdn,
                    final String registrationPassword,
                    final ProfilePersonalDetails profilePersonalDetails,
                    final HashMap<String, Object> consents) {
        // Like createMemberByEmail, but the msisdn is written into the caller's profile and the
        // password goes into registration_password instead of password.
        return withDataSourceAvailabilityCheck(() -> api.createMember(
                CreateMemberBodyRRO.ByMsisdn(msisdn, registrationPassword, profilePersonalDetails, sendUnsubscribeMessage, consents)));
    }

    public Observable<Response<Void>> deleteMember(final String accessToken) {
        return withDataSourceAvailabilityCheck(() -> api.deleteMember(String.format("Bearer %s", accessToken)));
    }

    public Observable<Response<UserRRO>> getMember(final String accessToken) {
        return withDataSourceAvailabilityCheck(() -> api.getMember(String.format("Bearer %s", accessToken)));
    }

    public Observable<Response<MemberSchemaRRO>> getMemberSchema() {
        // The method reference binds api when this line runs, while the request itself still waits
        // for the availability check.
        return withDataSourceAvailabilityCheck(api::getSchemaMember);
    }

    public Observable<Response<ResponseBody>> sendMagicLink(final String email) {
        // The email is sent as given, unlike the other email calls here, which lower-case it.
        return withDataSourceAvailabilityCheck(() -> api.sendMagicLink(email));
    }
}
