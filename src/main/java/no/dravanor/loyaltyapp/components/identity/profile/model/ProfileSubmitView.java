/*
 * Contract for submitting a map of profile values, with a callback whose five methods cover
 * success, field validation errors, general failure, an invalid submission and an expired token.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public interface ProfileSubmitView {

    void submit(HashMap<String, Object> action, SubmitCallback callback);

    interface SubmitCallback {
        void success();
        void onValidationErrors(Set<FieldError> errors);
        void onFailure();
        void onInvalid();
        void tokenExpired();
    }
}
