/*
 * Reads a YES/NO JSON string into a Boolean for Gson.
 */
package no.dravanor.loyaltyapp.components.coupons.api.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer<Boolean> {
    /**
     * These constants are shared with BooleanSerializer, so both directions use the same words.
     */
    static final String FALSE = "NO";
    static final String TRUE = "YES";

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Case is ignored, and any other text, including NO, becomes false. For example, "yes"
        // gives true and "maybe" gives false.
        String trueFalse = json.getAsJsonPrimitive().getAsString();
        return TRUE.equalsIgnoreCase(trueFalse);
    }
}
