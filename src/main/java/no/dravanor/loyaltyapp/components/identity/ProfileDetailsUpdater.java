/*
 * Pushes data back into a profile form: it offers consents to every field's accessor and fills
 * each field view from a ProfilePersonalDetails, the opposite direction to
 * ProfileDetailsConverter.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public class ProfileDetailsUpdater implements FieldValueBinder<ProfilePersonalDetails> {

    @Override
    public void writeConsents(IdentityFormManager fields, UserConsentsRRO details) {
        for (FormField2 field : fields.getFields()) {
            field.getField().getAccessor().applyConsents(details, field);
        }
    }

    @Override
    public void writeDetails(IdentityFormManager fields, ProfilePersonalDetails details) {
        for (FormField2 field : fields.getFields()) {
            FormField formField = field.getField();
            // Uses the same ProfileFieldBinding cast as ProfileDetailsConverter.toDetails, so any
            // other accessor type throws ClassCastException here.
            ProfileFieldBinding accessor = (ProfileFieldBinding) formField.getAccessor();
            accessor.readDetails(details, fields.getField(formField.getFieldName()));
        }
    }
}
