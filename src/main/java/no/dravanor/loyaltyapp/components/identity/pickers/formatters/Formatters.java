/*
 * Static entry points: a shared string formatter, a string-list formatter built on it, and
 * factories for list and date formatters.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class Formatters {

	public static final Formatter<String> stringFormatter = new StringFormatter();
	/**
	 * Declared after stringFormatter, so static initialisation passes it a non-null element
	 * formatter.
	 */
	public static final Formatter<List<String>> stringListFormatter = listOf(stringFormatter);

	public static <E> Formatter<List<E>> listOf(Formatter<E> formatter) {
		return new ListFormatter<>(formatter);
	}

	public static Formatter<Date> dateFormatter(DateFormat format) {
		return new DateFormatter(format);
	}

}
