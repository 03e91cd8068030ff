/*
 * Keeps the year, month and day wheels consistent with each other and with a date range. Each
 * wheel's index is an offset from the first value it shows: startYear for the year wheel,
 * firstMonth and firstDay for the others. Changing the year rebuilds the months, and changing the
 * month rebuilds the days, with each wheel clamping its previous value into its new range. Limits
 * must be set before setPicker, because setPicker builds the year adapter from them and every
 * index conversion depends on it.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datetime.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chivorn.datetimeoptionspicker.R;
import com.chivorn.datetimeoptionspicker.adapter.NumericWheelAdapter;
import com.chivorn.datetimeoptionspicker.lib.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Drives the year, month and day wheels of the date picker inside an optional date range. */
public class TimeWheelHelper {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /**
     * The defaults allow any date from 1900-01-01 to 2100-12-31. Months and days here count from
     * 1.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;
    /**
     * These are the values shown at index 0 of the month and day wheels. selectedMonth and getTime
     * are correct only while these match the current adapters.
     */
    private int firstMonth = 1;
    private int firstDay = 1;

    /**
     * type picks which of year, month and day are visible and needs at least three entries. The
     * divider height is 2 when dividerVisible is set, otherwise 0.
     */
    public TimeWheelHelper(Context context, LinearLayout view, boolean[] type, boolean dividerVisible, int gravity, int textSize) {
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setGravity(gravity);
            wheels[i].setTextSize(textSize);
            wheels[i].setSelectionDividerHeight(dividerVisible ? 2 : 0);
        }
        yearWheel.setOnItemSelectedListener(index -> updateMonths());
        monthWheel.setOnItemSelectedListener(index -> updateDays());
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Limits the wheels to the dates from startDate to endDate; either may be null for an open end. */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            // Calendar counts months from 0, so adding 1 gives the 1-based months used here; March
            // is 2 in Calendar and 3 here.
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** Puts the wheels on the given date (month 0-based, as in Calendar); the time of day is not shown. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        // Example: range 2000-03-15 to 2024-06-10 and setPicker(2000, 3, 20, ...). The year index
        // is 0. updateMonths builds months 3..12 and starts on 3, whose days run 15..31. The month
        // index 3+1-3=1 selects April, so updateDays rebuilds the days as 1..30, and the day index
        // 20-1=19 shows 20.
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCurrentItem(year - startYear);
        updateMonths();
        monthWheel.setCurrentItem(month + 1 - firstMonth);
        updateDays();
        dayWheel.setCurrentItem(day - firstDay);
    }

    private int selectedYear() {
        return startYear + yearWheel.getCurrentItem();
    }

    private int selectedMonth() {
        return firstMonth + monthWheel.getCurrentItem();
    }

    private void updateMonths() {
        int year = selectedYear();
        // On the first build there is no month adapter yet, so the range's start month is used.
        int month = monthWheel.getAdapter() == null ? startMonth : selectedMonth();
        // Only the boundary years are cut short. With a range ending 2024-06, year 2024 shows
        // months 1..6, and an earlier choice of 9 is clamped to 6.
        firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        monthWheel.setAdapter(new MonthWheelAdapter(firstMonth, lastMonth));
        monthWheel.setCurrentItem(Math.max(firstMonth, Math.min(month, lastMonth)) - firstMonth);
        updateDays();
    }

    private void updateDays() {
        int year = selectedYear();
        int month = selectedMonth();
        int day = dayWheel.getAdapter() == null ? startDay : firstDay + dayWheel.getCurrentItem();
        // GregorianCalendar takes a 0-based month and gives the real month length, e.g. 29 for
        // February 2024, so a day of 31 is clamped to 29.
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        firstDay = year == startYear && month == startMonth ? startDay : 1;
        int lastDay = year == endYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth;
        dayWheel.setAdapter(new NumericWheelAdapter(firstDay, lastDay));
        dayWheel.setCurrentItem(Math.max(firstDay, Math.min(day, lastDay)) - firstDay);
    }

    /**
     * Only the first three labels are used; the hour, minute and second labels are ignored.
     */
    public void setLabels(String labelYear, String labelMonth, String labelDay, String labelHour, String labelMinute, String labelSecond) {
        yearWheel.setLabel(labelYear);
        monthWheel.setLabel(labelMonth);
        dayWheel.setLabel(labelDay);
    }

    public void setItemOffsets(int yearOffset, int monthOffset, int dayOffset, int hourOffset, int minuteOffset, int secondOffset) {
        yearWheel.setTextXOffset(yearOffset);
        monthWheel.setTextXOffset(monthOffset);
        dayWheel.setTextXOffset(dayOffset);
    }

    /**
     * Passing false leaves the current gravity unchanged.
     */
    public void setTextCenter(boolean textCenter) {
        if (textCenter) {
            setGravity(Gravity.CENTER);
        }
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    public void setGravity(int gravity) {
        yearWheel.setGravity(gravity);
        monthWheel.setGravity(gravity);
        dayWheel.setGravity(gravity);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        yearWheel.setDividerType(dividerType);
        monthWheel.setDividerType(dividerType);
        dayWheel.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        yearWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        monthWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        dayWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /** Moves all wheels' text sideways by the given pixels. */
    public void setXOffset(int xOffset) {
        setItemOffsets(xOffset, xOffset, xOffset, 0, 0, 0);
    }

    /** Moves the wheels down by the given pixels. */
    public void setYOffset(int yOffset) {
        yearWheel.setTranslationY(yOffset);
        monthWheel.setTranslationY(yOffset);
        dayWheel.setTranslationY(yOffset);
    }

    public void setCenterLabel(boolean centerLabel) {
        yearWheel.isCenterLabel(centerLabel);
        monthWheel.isCenterLabel(centerLabel);
        dayWheel.isCenterLabel(centerLabel);
    }

    /** The selected date as year-month-day, the month counted from 1, e.g. "1990-3-5". */
    public String getTime() {
        // The day is firstDay plus the index, so it is correct only while firstDay matches the day
        // adapter that updateDays built last.
        return selectedYear() + "-" + selectedMonth() + "-" + (firstDay + dayWheel.getCurrentItem());
    }
}
