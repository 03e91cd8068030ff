/*
 * Contract for reading a response body into field errors and for the duplicate checks on email and
 * phone number.
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public interface ErrorParser {

    Set<FieldError> getErrors(String result);

    boolean isDuplicateEmail(String result);

    boolean isDuplicateMsisdn(String result);
}
