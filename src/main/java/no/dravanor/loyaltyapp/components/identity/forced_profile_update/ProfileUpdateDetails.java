/*
 * Holds a user's personal details together with a list of field names, both exposed to the package
 * as plain fields.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class ProfileUpdateDetails {
    ProfilePersonalDetails personalDetails;
    List<String> fieldNames;

    public ProfileUpdateDetails(ProfilePersonalDetails details, List<String> fieldNames) {
        personalDetails = details;
        this.fieldNames = fieldNames;
    }
}
