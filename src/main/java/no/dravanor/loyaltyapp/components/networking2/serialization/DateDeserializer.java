/*
 * Gson deserializer that parses a JSON string with the given DateFormat and stores the result in a
 * new instance of a chosen Date subclass.
 */
package no.dravanor.loyaltyapp.components.networking2.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateDeserializer<T extends Date> implements JsonDeserializer<T> {
	private final DateFormat format;
	private final Class<T> type;

	public DateDeserializer(DateFormat format, Class<T> type) {
		this.format = format;
		this.type = type;
	}

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		try {
			// The target type is created reflectively, so T needs an accessible no-argument
			// constructor; otherwise the failure surfaces as JsonParseException.
			T date = type.newInstance();
			// Only the parsed millisecond value is copied onto the new instance, so a day-only
			// pattern yields midnight of that day in the format's time zone.
			date.setTime(format.parse(json.getAsString()).getTime());
			return date;
		} catch (InstantiationException | IllegalAccessException | ParseException e) {
			// Parse and reflection failures are reported as one Gson exception that keeps the
			// original cause.
			throw new JsonParseException(e.getMessage(), e);
		}
	}
}
