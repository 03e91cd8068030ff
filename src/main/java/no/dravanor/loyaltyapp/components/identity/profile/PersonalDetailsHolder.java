/*
 * Holds one ProfilePersonalDetails value that cannot be reassigned, given to the constructor and
 * returned unchanged by getPersonalDetails.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

public class PersonalDetailsHolder {
    private final ProfilePersonalDetails personalDetails;

    public PersonalDetailsHolder(ProfilePersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
    }

    public ProfilePersonalDetails getPersonalDetails() {
        return personalDetails;
    }
}
