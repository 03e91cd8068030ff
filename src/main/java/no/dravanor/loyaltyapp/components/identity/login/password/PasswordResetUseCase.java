/*
 * Declares the reset request and the event types that report its outcome on the bus. Only
 * ErrorEvent carries data: the throwable of the failure.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

public interface PasswordResetUseCase {

    void requestPasswordReset(String email);

    class SuccessEvent {

    }

    class InvalidEmailEvent {

    }

    class ErrorEvent {
        public final Throwable throwable;

        public ErrorEvent(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    class MemberNotExistEvent {

    }
}
