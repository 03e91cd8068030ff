/*
 * Holds a member's interest list and can render it as {"interests": [...]} through Gson and
 * org.json.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInterests {

    @SerializedName("interests")
    @Expose
    private final List<String> interests;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * seen; a null list throws.
     */
    public ProfileInterests(final List<String> interests) {
        this.interests = new ArrayList<>();
        this.interests.addAll(interests);
    }

    /**
     * Returns the internal list itself, so callers and UpdateMemberInterestsRRO share and can
     * modify it.
     */
    public List<String> getInterests() {
        return interests;
    }

    public boolean isEmpty() {
        return interests.isEmpty();
    }

    public JSONObject toJson() {
        // Uses a fresh default Gson rather than one configured elsewhere, so the output does not
        // depend on the @Expose settings of other serializers.
        final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        final String jsonString = gson.toJson(this);
        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            // A JSON parse failure is swallowed and yields an empty object rather than an
            // exception.
            return new JSONObject();
        }
    }
}
