/*
 * Defines the password login entry point and the events its outcome is posted as, plus a holder
 * for four related responses. startLogin takes a contact identifier and a flag, and
 * TokenLoginPresenter reports the outcome through LoginUserReady, LoginSucceeded or LoginFailure.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;

import retrofit2.Response;

public interface LoginContract {

    class LoginUserReady {

        /**
         * Only the member id, whether the member's number is verified and the keep-alive flag are
         * kept; the credentials and the rest of the member are dropped.
         */
        public LoginUserReady(ContactIdentifier credentials, int userId, UserRRO user, boolean isUserSessionKeepAlive) {
            memberId = userId;
            // user must be non-null, since its verified-number flag is read right away.
            msisdnVerified = user.hasVerifiedMsisdn();
            // LoginViewPresenter stops handling the event before touching the view when this is
            // true.
            setupRequired = isUserSessionKeepAlive;
        }

        public final int memberId;
        public final boolean msisdnVerified;
        /**
         * Not final, unlike the other two fields, so receivers can change it after the event is
         * posted.
         */
        public boolean setupRequired;
    }

    /**
     * Carries no data; TokenLoginPresenter posts it from onUnauthorized, and LoginViewPresenter
     * answers it with a password error.
     */
    class LoginSucceeded {
        public LoginSucceeded(ContactIdentifier credentials) {
        }
    }

    class LoginFailure {
        public LoginFailure(Throwable error) {
            this.error = error;
        }

        public final Throwable error;
    }

    /**
     * The flag becomes setupRequired on the LoginUserReady that TokenLoginPresenter posts.
     */
    void startLogin(ContactIdentifier credentials, boolean keepSignedIn);

    /**
     * Bundles four responses as given, with no null or status checks; each getter returns the
     * stored reference.
     */
    class LoginResponses {
        public LoginResponses(Response<UserRRO> userResponse, Response<ResponseBody> tokenResponse, Response<MemberSchemaRRO> memberSchemaResponse, Response<AuthenticationRRO> authenticationResponse) {
            this.userResponse = userResponse;
            this.tokenResponse = tokenResponse;
            this.memberSchemaResponse = memberSchemaResponse;
            this.authenticationResponse = authenticationResponse;
        }

        public Response<AuthenticationRRO> getAuthenticationResponse() {
            return authenticationResponse;
        }

        public Response<MemberSchemaRRO> getMemberSchemaResponse() {
            return memberSchemaResponse;
        }

        public Response<ResponseBody> getTokenResponse() {
            return tokenResponse;
        }

        public Response<UserRRO> getUserResponse() {
            return userResponse;
        }

        private Response<UserRRO> userResponse;
        private Response<ResponseBody> tokenResponse;
        private Response<MemberSchemaRRO> memberSchemaResponse;
        private Response<AuthenticationRRO> authenticationResponse;

    }
}
