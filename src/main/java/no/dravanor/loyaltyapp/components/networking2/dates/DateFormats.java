/*
 * Creates a new US-locale year-month-day SimpleDateFormat on each call, since instances hold
 * mutable parsing state.
 */
package no.dravanor.loyaltyapp.components.networking2.dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats extends Date {
	public static SimpleDateFormat createIsoFormat() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	}
}
