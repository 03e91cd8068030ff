/*
 * Converts the mall opening-hours response into titled sections for the list. buildSchedules
 * always adds a regular-hours section and an exceptional-days section, then, for the TODAY or
 * SCHEDULE mode, one shop section, and finally drops sections with no rows. Weekly hours are
 * collapsed by buildWeekSchedule: runs of consecutive weekdays with identical text become one
 * range row, while Saturday and Sunday always get rows of their own. Day labels and the closed
 * text come from the stored context's string resources.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;

import app.modules.shared.core.openinghours.DayProvider;
import app.modules.shared.core.openinghours.R;
import app.modules.shared.core.ui.common.ProfileForm;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.DayHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.MallOpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShopHours;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class OpeningHoursFormatter {
	private final Context context;
	private final DayProvider.Mode mode;

	public OpeningHoursFormatter(Context context, DayProvider.Mode mode) {
		this.context = context;
		this.mode = mode;
		new DateFormatSymbols(Locale.getDefault());
	}

	public List<DaySchedule> buildSchedules(MallOpeningHours openingHours) {
		List<DaySchedule> schedules = new ArrayList<>();
		schedules.add(buildRegularHours(openingHours));
		schedules.add(buildExceptionalDays(openingHours));

		// A mode outside these two cases adds no shop section.
		switch (mode) {
			case TODAY:
				schedules.add(buildTodayShops(openingHours));
				break;
			case SCHEDULE:
				schedules.add(buildExceptionalShops(openingHours));
				break;
		}

		// The regular-hours section is never dropped, because buildWeekSchedule always adds the
		// Saturday and Sunday rows.
		return removeEmptyDays(schedules);
	}

	private DaySchedule buildRegularHours(MallOpeningHours openingHours) {
		List<DaySchedule.ScheduleEntry> entries = buildWeekSchedule(openingHours.getOpeningHours());
		return new DaySchedule(context.getString(R.string.opening_hours_regular_hours), entries);
	}

	private DaySchedule buildExceptionalDays(MallOpeningHours openingHours) {
		List<DaySchedule.ScheduleEntry> entries = new ArrayList<>();

		// Each list getter must return non-null, since these loops dereference the lists directly;
		// irregular days keep their server names and response order, with no grouping.
		for (DayHours dayHours : openingHours.getExceptionalDays()) {
			entries.add(new DaySchedule.ScheduleEntry(dayHours.getName(), formatHours(dayHours)));
		}

		return new DaySchedule(context.getString(R.string.opening_hours_exceptional_days), entries);
	}

	private DaySchedule buildExceptionalShops(MallOpeningHours openingHours) {
		List<DaySchedule.ScheduleEntry> entries = new ArrayList<>();

		for (ShopHours shopHours : openingHours.getExceptionalShops()) {
			// Shops with an empty hours list are skipped; each remaining shop's week is flattened
			// into one multi-line hours string.
			if (!shopHours.hasNoHours()) {
				entries.add(new DaySchedule.ScheduleEntry(shopHours.getName(), joinLines(buildWeekSchedule(shopHours.getHours()))));
			}
		}

		return new DaySchedule(context.getString(R.string.opening_hours_exceptional_shops), entries);
	}

	private DaySchedule buildTodayShops(MallOpeningHours openingHours) {
		List<DaySchedule.ScheduleEntry> entries = new ArrayList<>();

		// Today's irregular shops get one row each with that day's hours, unlike the weekly
		// summaries used in SCHEDULE mode.
		for (DayHours dayHours : openingHours.getTodayExceptionalShops()) {
			entries.add(new DaySchedule.ScheduleEntry(dayHours.getName(), formatHours(dayHours)));
		}

		return new DaySchedule(context.getString(R.string.opening_hours_today_exceptional_shops), entries);
	}

	private List<DaySchedule> removeEmptyDays(List<DaySchedule> inputs) {
		List<DaySchedule> days = new ArrayList<>();

		for (DaySchedule day : inputs) {
			if (!day.hasNoEntries()) {
				days.add(day);
			}
		}

		return days;
	}

	private List<DaySchedule.ScheduleEntry> buildWeekSchedule(List<DayHours> hours) {
		List<DaySchedule.ScheduleEntry> entries = new ArrayList<>();
		WeekdayGrouper grouper = new WeekdayGrouper(hours);

		// If the grouper's isUniform check passes, a single weekdays row shows Monday's hours in
		// place of per-day ranges.
		if (grouper.isUniform()) {
			entries.add(new DaySchedule.ScheduleEntry(context.getString(R.string.opening_hours_weekdays), formatHours(grouper.getDay(Calendar.MONDAY))));
		} else {
			String previousHours = null;
			int groupNumber = 0;

			Map<Integer, Set<Integer>> groups = new HashMap<>();
			Map<Integer, String> hoursMap = new HashMap<>();

			// Consecutive weekdays with the same hours share one group
			for (int day = Calendar.MONDAY; day <= Calendar.FRIDAY; day++) {
				DayHours dayHours = grouper.getDay(day);
				String currentHours = formatHours(dayHours);

				// groupNumber rises only when the hours change, so group ids run from 0 to
				// groupNumber with no gaps; for example, Monday to Thursday at 10-20 and Friday at
				// 10-21 give group 0 = Monday to Thursday, group 1 = Friday, and a final
				// groupNumber of 1.
				if (previousHours != null) {
					if (previousHours.equals(currentHours)) {
						groups.put(groupNumber, addToSet(groups.get(groupNumber), day));
						// For the same hours as the previous day, the day joins the current group;
						// hoursMap and previousHours already hold this text, so they are left
						// alone.
						continue;
					} else {
						// Only adjacent days merge: Monday and Wednesday with equal hours but a
						// different Tuesday end up in three separate groups.
						groupNumber = groupNumber + 1;
					}
				}

				groups.put(groupNumber, addToSet(groups.get(groupNumber), day));
				hoursMap.put(groupNumber, currentHours);

				previousHours = currentHours;
			}

			// groupNumber is passed as the last group index, not as a count.
			entries.addAll(buildGroupedRanges(groups, hoursMap, groupNumber));
		}

		// Weekend rows come after the weekday rows in both branches and are never merged into
		// ranges.
		entries.add(buildDayEntry(Calendar.SATURDAY, grouper));
		entries.add(buildDayEntry(Calendar.SUNDAY, grouper));

		return entries;
	}

	private List<DaySchedule.ScheduleEntry> buildGroupedRanges(Map<Integer, Set<Integer>> groups, Map<Integer, String> hoursMap, int lastGroupNumber) {
		List<DaySchedule.ScheduleEntry> entries = new ArrayList<>();

		// Groups are visited in creation order, which is weekday order, so the rows start with
		// Monday.
		for (int i = 0; i < lastGroupNumber + 1; i++) {
			Set<Integer> group = groups.get(i);

			// Each group holds consecutive days, so its smallest and largest members are the range
			// ends; a group of Monday, Tuesday and Wednesday is labelled Monday - Wednesday.
			int firstDay = Collections.min(group);
			int lastDay = Collections.max(group);

			String rangeLabel;

			// A one-day group gets a plain day label instead of a range.
			if (firstDay == lastDay) {
				rangeLabel = ProfileForm.formatDayName(dayName(firstDay));
			} else {
				rangeLabel = String.format("%s - %s", ProfileForm.formatDayName(dayName(firstDay)), ProfileForm.formatDayName(dayName(lastDay)));
			}

			entries.add(new DaySchedule.ScheduleEntry(rangeLabel, hoursMap.get(i)));
		}

		return entries;
	}

	/**
	 * Each entry becomes label, a space and hours on its own line, and the final newline is then
	 * cut off.
	 */
	private String joinLines(List<DaySchedule.ScheduleEntry> inputs) {
		StringBuilder builder = new StringBuilder();
		int lastIndex;

		for (DaySchedule.ScheduleEntry entry : inputs) {
			builder.append(entry.label);
			builder.append(" ");
			builder.append(entry.hours);
			builder.append("\n");
		}

		// Needs a non-empty list, because lastIndexOf would return -1 for empty input; week
		// schedules always contain the two weekend rows.
		lastIndex = builder.lastIndexOf("\n");
		builder.delete(lastIndex, builder.length());

		return builder.toString();
	}

	private String dayName(int day) {
		switch (day) {
			case Calendar.MONDAY:
				return context.getString(R.string.day_monday);
			case Calendar.TUESDAY:
				return context.getString(R.string.day_tuesday);
			case Calendar.WEDNESDAY:
				return context.getString(R.string.day_wednesday);
			case Calendar.THURSDAY:
				return context.getString(R.string.day_thursday);
			case Calendar.FRIDAY:
				return context.getString(R.string.day_friday);
			case Calendar.SATURDAY:
				return context.getString(R.string.day_saturday);
			case Calendar.SUNDAY:
				return context.getString(R.string.day_sunday);
			// A value that is not a weekday constant gets an empty label.
			default:
				return "";
		}
	}

	private DaySchedule.ScheduleEntry buildDayEntry(int day, WeekdayGrouper grouper) {
		DayHours dayHours = grouper.getDay(day);
		return new DaySchedule.ScheduleEntry(ProfileForm.formatDayName(dayName(day)), formatHours(dayHours));
	}

	/**
	 * Creates the set the first time a group is seen and otherwise changes the existing set in
	 * place; the caller puts it back under the same key.
	 */
	private Set<Integer> addToSet(Set<Integer> source, int value) {
		Set<Integer> target;

		if (source == null) {
			target = new HashSet<>();
		} else {
			target = source;
		}

		target.add(value);
		return target;
	}

	private String formatHours(DayHours hours) {
		// Closed days show the localized closed text, and any other hours string is shown exactly
		// as received.
		return hours.isClosed() ? context.getString(R.string.opening_hours_closed) : hours.getHours();
	}
}
