/*
 * Gson fills the fields from the member JSON using the names in @SerializedName. The getters for
 * profile and consents wrap the raw maps in new objects on each call.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The signed-in member from members/me: ids and profile properties.
 */
public class UserRRO {
    /**
     * When the JSON leaves them out, the ints stay 0 and the boolean stays false.
     */
    @Expose
    @SerializedName("member_id")
    int memberId;
    @Expose
    @SerializedName("person_id")
    int personId;
    @Expose
    @SerializedName("profile")
    Map<String, Object> profile;
    @Expose
    @SerializedName("msisdn_verified")
    boolean msisdnVerified;
    @Expose
    @SerializedName("consents")
    Map<String, Object> consents;

    public int getMemberId() {
        return memberId;
    }

    public int getPersonId() {
        return personId;
    }

    /**
     * Returns a new wrapper each time; it copies the map, so changes to it never reach this
     * object, and a missing profile gives an empty wrapper.
     */
    public UserProfileRRO getProfile() {
        return new UserProfileRRO(profile);
    }

    /** Whether the member has verified the mobile number on the profile. */
    public boolean hasVerifiedMsisdn() {
        return msisdnVerified;
    }

    /**
     * Same as getProfile: a new copy per call, and an empty one when consents are absent.
     */
    public UserConsentsRRO getConsents() {
        return new UserConsentsRRO(consents);
    }
}
