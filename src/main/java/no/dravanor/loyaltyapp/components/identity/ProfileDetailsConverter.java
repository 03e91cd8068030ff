/*
 * Reads a filled-in profile form into either a key/value map or a new ProfilePersonalDetails,
 * letting each field's accessor contribute its own value.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileDetailsConverter implements FieldValueProvider<ProfilePersonalDetails> {

    @Override
    public HashMap<String, Object> toMap(IdentityFormManager fields) {
        HashMap<String, Object> hashMap = new HashMap<>();
        for (FormField2 field : fields.getFields()) {
            // Fields are visited in the manager's order, and every accessor receives the same map.
            field.getField().getAccessor().collectValue(field, hashMap);
        }
        return hashMap;
    }

    @Override
    public ProfilePersonalDetails toDetails(IdentityFormManager fields) {
        ProfilePersonalDetails details = new ProfilePersonalDetails();
        for (FormField2 field : fields.getFields()) {
            FormField formField = field.getField();
            // The cast expects every accessor to be a ProfileFieldBinding; any other accessor type
            // throws ClassCastException.
            ProfileFieldBinding accessor = (ProfileFieldBinding) formField.getAccessor();
            // The view passed here is looked up by field name through the manager, not taken from
            // the loop variable.
            accessor.writeDetails(fields.getField(formField.getFieldName()), details);
        }
        return details;
    }
}
