/*
 * Gson fills the profile properties by key and keeps them in their JSON order.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * The member schema's profile properties by key, in schema order.
 */
public class ProfileProperties {
    /**
     * Gson's LinkedTreeMap iterates in insertion order, which is the order the keys appear in the
     * JSON. If "properties" is missing, the empty map created here stays.
     */
    @Expose
    @SerializedName("properties")
    LinkedTreeMap<String, ProfileProperty> properties = new LinkedTreeMap<>();

    public LinkedTreeMap<String, ProfileProperty> getProperties() {
        return properties;
    }

    /**
     * Returns null for a key the schema does not define.
     */
    public ProfileProperty get(String key) {
        return properties.get(key);
    }

    /**
     * A live view of the map, in schema order; removing an entry through it removes the property.
     */
    public Set<Map.Entry<String, ProfileProperty>> entrySet() {
        return properties.entrySet();
    }
}
