/*
 * Reads the weekday from a new Calendar on each call, in the default time zone, as 1 for Sunday to
 * 7 for Saturday, and names the two listing modes the opening hours formatter takes.
 */
package app.modules.shared.core.openinghours;

import java.util.Calendar;

/**
 * Tells which day of the week it is now (a {@link Calendar} day constant), so the opening hours
 * list can mark today.
 */
public class DayProvider {

    /**
     * What the third opening hours section lists: the shops with other hours today, or every
     * shop's own weekly schedule.
     */
    public enum Mode {
        TODAY,
        SCHEDULE
    }

    public int getToday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
