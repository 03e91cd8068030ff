/*
 * Writes a Boolean as the string YES or NO for Gson, the reverse of BooleanDeserializer.
 */
package no.dravanor.loyaltyapp.components.coupons.api.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the deserializer's constants, so a value written here reads back as the same
        // Boolean.
        String trueFalse = src ? BooleanDeserializer.TRUE : BooleanDeserializer.FALSE;
        return new JsonPrimitive(trueFalse);
    }

}
