/*
 * Defines the member check entry point and the five events its outcome is posted as.
 * MemberCheckPresenter posts them and LoginViewPresenter updates the view on each.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public interface LoginFlowContract {

    class LoginError {
        public LoginError(Throwable error) {
            this.error = error;
        }

        public final Throwable error;
    }

    class VerifyRequired {
        public VerifyRequired(MsisdnInput credentials) {
            this.credentials = credentials;
        }

        public final MsisdnInput credentials;
    }

    class RegisterRequired {
        public RegisterRequired(MsisdnInput credentials) {
            this.credentials = credentials;
        }

        public final MsisdnInput credentials;
    }

    /**
     * LoginAccepted and InvalidCredentials take credentials but keep nothing, so handlers cannot
     * read them back.
     */
    class LoginAccepted {
        public LoginAccepted(MsisdnInput credentials) {
        }
    }

    class InvalidCredentials {
        public InvalidCredentials(MsisdnInput credentials) {
        }
    }

    /**
     * MemberCheckPresenter stores the flag as allowRegistration.
     */
    void checkMember(MsisdnInput credentials, boolean isOfflineTest);
}
