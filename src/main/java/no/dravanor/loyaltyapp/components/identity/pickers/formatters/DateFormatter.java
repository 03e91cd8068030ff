/*
 * Formats and parses dates with the DateFormat given at construction.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class DateFormatter implements Formatter<Date> {

	private final DateFormat dateFormat;

	public DateFormatter(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	@Override
	public String format(Date date) {
		// Formats a Calendar copy set to hour 12 of the same day, so the caller's Date is left
		// unchanged; minutes and seconds are kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		return dateFormat.format(calendar.getTime());
	}

	@Override
	public Date parse(String input) {
		try {
			return dateFormat.parse(input);
		} catch (ParseException | NullPointerException e) {
			e.printStackTrace();
			return null;
		}
	}

}
