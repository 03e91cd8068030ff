/*
 * Declares the registration entry point and the event types that presenters post on the EventBus,
 * one per outcome, for subscribers to react to.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public interface RegistrationView {

    /**
     * Implemented by BaseRegistrationPresenter, where it stores the inputs and sends the request.
     */
    void start(ContactIdentifier ident, ProfilePersonalDetails details, HashMap<String, Object> extras);

    class ValidationErrorEvent {

        /**
         * Field errors parsed from a 400 or 422 error body.
         */
        public final Set<FieldError> validationErrors;

        public ValidationErrorEvent(MsisdnInput identifier, ProfilePersonalDetails details, Set<FieldError> validationErrors) {
            this.validationErrors = validationErrors;
        }

    }

    /**
     * Posted by the email presenter when the server reports the email is already registered.
     */
    class EmailInUseEvent {
    }

    /**
     * Posted for HTTP failure codes not handled elsewhere and for errors raised by the request
     * stream.
     */
    class ErrorEvent {
        public final Throwable cause;

        public ErrorEvent(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * Posted by the email presenter when the server reports a duplicate phone number.
     */
    class ConfirmationRequiredEvent {
    }

    /**
     * Posted for an HTTP 466 response.
     */
    class ConflictEvent {
    }

    class MessageEvent {
        public String message;
    }
}
