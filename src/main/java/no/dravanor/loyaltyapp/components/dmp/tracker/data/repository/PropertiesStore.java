/*
 * Keeps a property map in memory and mirrors it as one JSON string under the "properties"
 * preference key. The map is loaded lazily on first read. Each put merges into the map and
 * rewrites the whole string.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import android.content.SharedPreferences;

import java.util.HashMap;

public class PropertiesStore {
    private final SharedPreferences prefs;
    private final JsonConverter jsonConverter;
    /**
     * Null until the first getProperties or clear call. After that, the store reads and changes
     * only this map.
     */
    private HashMap<String, Object> properties;

    public PropertiesStore(SharedPreferences prefs, JsonConverter jsonConverter) {
        this.prefs = prefs;
        this.jsonConverter = jsonConverter;
    }

    public void clear() {
        properties = new HashMap<>();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("properties");
        editor.apply();
    }

    public HashMap<String, Object> getProperties() {
        if (properties == null) {
            // If the key is absent, the "{}" fallback gives an empty map.
            properties = jsonConverter.fromJson(prefs.getString("properties", "{}"));
        }
        return properties;
    }

    public void putProperties(HashMap<String, Object> properties) {
        this.properties = getProperties();
        // Keys in the argument overwrite the same keys already stored. Other keys stay.
        this.properties.putAll(properties);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("properties", jsonConverter.toJson(this.properties));
        editor.apply();
    }
}
