/*
 * Contract for saving a custom field, plus the events CustomFieldsPresenter posts to the EventBus:
 * one for success, one carrying the failure cause, and empty markers for a 400 reply and an
 * expired token.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface CustomFieldsView {

    void saveCustomFields(String name, List<ProfileEntry> data);

    class CustomFieldsSaved {
        public final String name;
        public final List<ProfileEntry> values;

        public CustomFieldsSaved(String name, List<ProfileEntry> values) {
            this.name = name;
            this.values = values;
        }
    }

    class CustomFieldsFailed {
        public final Throwable error;

        public CustomFieldsFailed(Throwable error) {
            this.error = error;
        }
    }

    class CustomFieldsBadRequest { }

    class CustomFieldsTokenExpired {}
}
