/*
 * Flattens day schedules into one row list for a RecyclerView: a header row for each schedule,
 * then one row for each entry, with each entry marked by whether its day label covers the current
 * day. Renderers are chosen by row class, HeaderItem or EntryItem. The today flag is worked out
 * once in setItems, by matching entry labels against the localized weekday names and the weekdays
 * label, and it is applied in onBindViewHolder as the view's activated state.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.pedrogomez.renderers.RendererViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.modules.shared.core.openinghours.R;
import app.modules.shared.core.ui.common.ProfileForm;

/**
 * Lists each day schedule as a header row followed by its entries; the entry whose days include
 * today is shown activated.
 */
public class OpeningHoursAdapter extends RVRendererAdapter<Object> {
	/**
	 * Indexed Monday 0 to Sunday 6, the order that weekIndex and the (today + 5) % 7 mapping rely
	 * on.
	 */
	private static final int[] DAY_NAMES = {R.string.day_monday, R.string.day_tuesday,
			R.string.day_wednesday, R.string.day_thursday, R.string.day_friday, R.string.day_saturday,
			R.string.day_sunday};

	private final Context context;

	public OpeningHoursAdapter(Context context) {
		super(new RendererBuilder<Object>()
				.bind(HeaderItem.class, new OpeningHoursGroupHeaderViewHolder())
				.bind(EntryItem.class, new OpeningHoursEntryViewHolder()));
		this.context = context;
	}

	/**
	 * Replaces the rows; today is a {@link Calendar} day.
	 */
	public void setItems(List<DaySchedule> days, int today) {
		List<Object> items = new ArrayList<>();
		for (DaySchedule day : days) {
			items.add(new HeaderItem(day.title));
			for (DaySchedule.ScheduleEntry entry : day.entries) {
				items.add(new EntryItem(entry.label, entry.hours, coversDay(entry.label, today)));
			}
		}
		setCollection(new ListAdapteeCollection<>(items));
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RendererViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		Object item = getItem(position);
		// Set on every bind, and false for headers, because a recycled view would otherwise keep
		// the activated state of the row it showed before.
		holder.itemView.setActivated(item instanceof EntryItem && ((EntryItem) item).today);
	}

	/**
	 * A label names one day, a range "first - last" or the weekdays (Monday to Friday).
	 */
	private boolean coversDay(String label, int today) {
		if (label.equals(context.getString(R.string.opening_hours_weekdays))) {
			// The weekdays label covers Monday to Friday, so it is true unless today is Saturday
			// or Sunday.
			return today != Calendar.SATURDAY && today != Calendar.SUNDAY;
		}
		// A single day name splits into one part, so first and last are the same day.
		String[] range = label.split(" - ");
		int first = weekIndex(range[0]);
		int last = weekIndex(range[range.length - 1]);
		// Calendar numbers Sunday 1 to Saturday 7; adding 5 and taking the result modulo 7 gives
		// Monday 0 to Sunday 6. Example: Calendar.WEDNESDAY is 4, (4 + 5) % 7 = 2, so a "Monday -
		// Friday" label (0 to 4) covers it.
		int day = (today + 5) % 7;
		// An unrecognized first name (-1) fails first >= 0, and an unrecognized last name (-1)
		// fails day <= last, so neither ever matches.
		return first >= 0 && first <= day && day <= last;
	}

	/** Position in the week (Monday 0) of a formatted day name, or -1 if the label is none. */
	private int weekIndex(String name) {
		for (int i = 0; i < DAY_NAMES.length; i++) {
			// Compares with the formatted form of each localized day name, so entry labels must
			// use that same formatting to match.
			if (ProfileForm.formatDayName(context.getString(DAY_NAMES[i])).equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/** A schedule's title row. */
	public static class HeaderItem {
		public final String title;

		public HeaderItem(String title) {
			this.title = title;
		}
	}

	/** One row of hours; today tells whether its days include today. */
	public static class EntryItem {
		public final String label;
		public final String hours;
		public final boolean today;

		public EntryItem(String label, String hours, boolean today) {
			this.label = label;
			this.hours = hours;
			this.today = today;
		}
	}
}
