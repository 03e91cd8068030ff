/*
 * Request body that sends a member's interests as the only entry of a properties map.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateMemberInterestsRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;

    public static UpdateMemberInterestsRRO ForInterests(final ProfileInterests profileInterests) {
        final UpdateMemberInterestsRRO rro = new UpdateMemberInterestsRRO();

        // A new map per call, but the value stored in it is ProfileInterests' internal list, not a
        // copy, and a null ProfileInterests throws.
        rro.properties = new HashMap<>();
        rro.properties.put("interests", profileInterests.getInterests());

        return rro;
    }
}
