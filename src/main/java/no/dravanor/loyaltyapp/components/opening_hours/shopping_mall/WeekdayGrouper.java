/*
 * Wraps a Monday-first list of seven DayHours and maps Calendar day constants onto it.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.DayHours;

/**
 * Reads a week of opening hours, given as seven days from Monday to Sunday, by calendar day.
 */
public class WeekdayGrouper {
	private final List<DayHours> week;

	public WeekdayGrouper(List<DayHours> week) {
		this.week = week;
	}

	/**
	 * The hours of a {@link Calendar} day (Calendar.MONDAY ... Calendar.SUNDAY).
	 */
	public DayHours getDay(int day) {
		// Calendar.SUNDAY is 1, and (1 + 5) % 7 = 6 gives the last entry; Calendar.MONDAY is 2 and
		// maps to 0. The list must hold seven entries.
		return week.get((day + 5) % 7);
	}

	/**
	 * True when Monday to Friday all have the same hours.
	 */
	public boolean isUniform() {
		// Weekend days are not compared; Tuesday to Friday are each checked against Monday's hours
		// string with equals.
		String monday = getDay(Calendar.MONDAY).getHours();
		for (int day = Calendar.TUESDAY; day <= Calendar.FRIDAY; day++) {
			if (!monday.equals(getDay(day).getHours())) {
				return false;
			}
		}
		return true;
	}
}
