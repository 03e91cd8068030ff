/*
 * Holds the member's profile properties in a map owned by this object and builds the
 * personal-details view from it.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's profile as members/me returns it: a flat map of profile property keys to values.
 */
public class UserProfileRRO {
    private final HashMap<String, Object> properties = new HashMap<>();

    /**
     * Starts with an empty map, the same as passing null to the other constructor.
     */
    public UserProfileRRO() {
    }

    /**
     * Copies the entries, so the given map and this object do not share later changes.
     */
    public UserProfileRRO(Map<String, Object> properties) {
        if (properties != null) {
            this.properties.putAll(properties);
        }
    }

    /**
     * The live internal map; changes made through it are seen by later getPersonalDetails calls.
     */
    public HashMap<String, Object> getProperties() {
        return properties;
    }

    /**
     * Builds a new ProfilePersonalDetails around this object on every call.
     */
    public ProfilePersonalDetails getPersonalDetails() {
        return new ProfilePersonalDetails(this);
    }
}
