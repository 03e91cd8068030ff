/*
 * Request body for updating a member, built by one of three factories that differ only in how they
 * set validate_partially. ForProfile leaves it false, ForProfilePartially always sets it true, and
 * the consents variant sets it true exactly when no profile is given. Each copies the profile's
 * live properties map, or null when the profile is null.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberBodyRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;
    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;
    @Expose
    @SerializedName("validate_partially")
    public Boolean validatePartially = false;

    public static UpdateMemberBodyRRO ForProfile(final ProfilePersonalDetails profilePersonalDetails) {
        final UpdateMemberBodyRRO rro = new UpdateMemberBodyRRO();

        rro.properties = profilePersonalDetails != null ? profilePersonalDetails.getProperties() : null;

        return rro;
    }

    public static UpdateMemberBodyRRO ForProfile(final ProfilePersonalDetails profilePersonalDetails, final HashMap<String, Object> consents) {
        final UpdateMemberBodyRRO rro = new UpdateMemberBodyRRO();

        rro.properties = profilePersonalDetails != null ? profilePersonalDetails.getProperties() : null;
        // True only for a consents-only update: a null profile gives validate_partially true with
        // properties null.
        rro.validatePartially = (profilePersonalDetails == null);
        // Equivalent to assigning consents directly, since null stays null either way.
        rro.consents = consents != null ? consents : null;

        return rro;
    }

    public static UpdateMemberBodyRRO ForProfilePartially(final ProfilePersonalDetails profilePersonalDetails) {
        final UpdateMemberBodyRRO rro = new UpdateMemberBodyRRO();

        rro.properties = profilePersonalDetails != null ? profilePersonalDetails.getProperties() : null;
        // Set true even when the profile is null, in which case properties is also null.
        rro.validatePartially = true;

        return rro;
    }
}
