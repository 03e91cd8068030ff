/*
 * Immutable view model for one titled section of label-and-hours rows in the opening-hours list.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.Collections;
import java.util.List;

public class DaySchedule {
	public final String title;
	public final List<ScheduleEntry> entries;

	public DaySchedule(String title, List<ScheduleEntry> entries) {
		this.title = title;
		// The wrapper blocks writes through entries, but later changes to the caller's own list
		// still show through it.
		this.entries = Collections.unmodifiableList(entries);
	}

	public static class ScheduleEntry {
		public final String label;
		public final String hours;

		public ScheduleEntry(String label, String hours) {
			this.label = label;
			this.hours = hours;
		}
	}

	public boolean hasNoEntries() {
		return entries.isEmpty();
	}
}
