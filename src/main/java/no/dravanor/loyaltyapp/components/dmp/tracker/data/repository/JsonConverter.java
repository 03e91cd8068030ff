/*
 * Turns JSON text into a HashMap<String, Object> and back, using the Gson instance passed to the
 * constructor.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class JsonConverter {
    private final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public HashMap<String, Object> fromJson(String json) {
        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson can
        // build that type.
        java.lang.reflect.Type typeOfHashMap = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        return gson.fromJson(json, typeOfHashMap);
    }

    public String toJson(HashMap<String, Object> hashMap) {
        return gson.toJson(hashMap);

    }
}
