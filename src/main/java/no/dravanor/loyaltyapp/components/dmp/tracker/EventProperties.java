package no.dravanor.loyaltyapp.components.dmp.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties of an event.
 *
 */
public final class EventProperties {

    /**
     * Backing map for every put method; all of them share it, so a later put under the same key
     * replaces the earlier value.
     */
    private final HashMap<String, Object> properties = new HashMap<>();

    /**
     * Puts a property value of a number type.
     */
    public EventProperties putInteger(String key, Integer value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Puts a property value of any object type.
     */
    public EventProperties putObject(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Puts a property value of a string type.
     */
    public EventProperties putString(String key, String value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Puts a property value of a map type.
     */
    public EventProperties putMap(String key, HashMap<String, Object> value) {
        properties.put(key, value);
        return this;
    }

    // for internal usage
    EventProperties putAll(Map<String, Object> properties) {
        // Copies the entries in, so keys already present are overwritten by the incoming map's
        // values.
        this.properties.putAll(properties);
        return this;
    }

    // for internal usage
    HashMap<String, Object> toMap() {
        // Returns the live map, not a copy; changes made by the caller show up in this object and
        // in equals and hashCode.
        return properties;
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match rather than instanceof, so only two EventProperties objects can be
        // equal.
        if (o == null || EventProperties.class != o.getClass()) return false;
        EventProperties that = (EventProperties) o;
        return properties.equals(that.properties);
    }
}
