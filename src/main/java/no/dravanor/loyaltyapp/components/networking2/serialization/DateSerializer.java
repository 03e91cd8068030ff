/*
 * Gson serializer that writes a Date or any Date subtype as a JSON string, using the supplied
 * DateFormat.
 */
package no.dravanor.loyaltyapp.components.networking2.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

public class DateSerializer<T extends Date> implements JsonSerializer<T> {
	private final DateFormat format;

	/**
	 * The type argument is not stored; it only lets the compiler infer T at the call site.
	 */
	public DateSerializer(DateFormat format, Class<T> type) {
		this.format = format;
	}

	@Override
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(format.format(src));
	}
}
