/*
 * Contract for saving personal details with extra consent fields, plus the events
 * PersonalDetailsPresenter posts. These are the saved details, the failure cause, the parsed field
 * errors, a marker for a 422 flagged as a duplicate phone number, and a marker for an expired
 * token.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public interface PersonalDetailsView {
    void saveDetails(ProfilePersonalDetails personalDetails, HashMap<String, Object> extraFields);

    class NoValidationErrors { }

    class ValidationFailed {
        public Set<FieldError> errors;

        public ValidationFailed(Set<FieldError> errors) {
            this.errors = errors;
        }
    }

    class SaveFailed {
        public final Throwable error;

        public SaveFailed(Throwable error) {
            this.error = error;
        }
    }

    class SaveSucceeded {
        public final ProfilePersonalDetails details;

        public SaveSucceeded(ProfilePersonalDetails personalDetails) {
            this.details = personalDetails;
        }
    }

    class TokenExpired { }
}
