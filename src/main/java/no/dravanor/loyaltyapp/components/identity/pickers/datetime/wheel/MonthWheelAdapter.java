/*
 * Provides a wheel with localized full month names for an inclusive, 1-based month span. The
 * constructor computes the count and fills the list once, using the default locale at that moment.
 * getItem and indexOf only read that list afterwards.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datetime.wheel;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MonthWheelAdapter implements WheelAdapter {
    private List<String> months;
    private int startMonth;
    private int endMonth;

    /**
     * Example: startMonth 3 and endMonth 5 give three items. An endMonth below startMonth - 1
     * makes the count negative, and the ArrayList constructor then throws
     * IllegalArgumentException.
     */
    public MonthWheelAdapter(int startMonth, int endMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.months = new ArrayList<>(this.getItemsCount());
        this.fillMonths();
    }

    // Builds localized month names; months are 1-based here, Calendar months 0-based.
    private void fillMonths() {
        DateFormat format = new SimpleDateFormat("MMMM", Locale.getDefault());
        GregorianCalendar calendar = new GregorianCalendar();
        int i = this.startMonth - 1;

        for(int j = 0; j < this.getItemsCount(); ++j) {
            // The day is set to 1 before the month. Otherwise a calendar on the 31st moved to a
            // short month would roll into the next month and repeat a name.
            calendar.set(5, 1);
            // Example: with startMonth 3, i is 2, so j = 0 formats Calendar month 2, which is
            // March.
            calendar.set(2, j + i);
            this.months.add(format.format(calendar.getTime()));
        }

    }

    @Override
    public int getItemsCount() {
        return this.endMonth - this.startMonth + 1;
    }

    @Override
    public Object getItem(int index) {
        return this.months.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // Non-String input returns -1. A String matches only the exact localized name produced in
        // fillMonths.
        return o instanceof String ? this.months.indexOf(o) : -1;
    }
}
