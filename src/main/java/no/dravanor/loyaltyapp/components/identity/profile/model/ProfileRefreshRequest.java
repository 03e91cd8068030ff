/*
 * Refresh entry point plus the events its implementation posts for error, success and token
 * expiry.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

public interface ProfileRefreshRequest {

    void refresh();

    class ErrorEvent {
        public final Throwable error;
        public ErrorEvent(Throwable error) {
            this.error = error;
        }
    }

    class SuccessEvent {}

    class TokenExpiredEvent {}

}
