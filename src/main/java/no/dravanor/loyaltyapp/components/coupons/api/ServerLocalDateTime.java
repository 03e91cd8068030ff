package no.dravanor.loyaltyapp.components.coupons.api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Marks dates that are given in the server's local Oslo time rather than UTC.
 */
public class ServerLocalDateTime extends Date{

    private static final String TIME_ZONE_NAME = "Europe/Oslo";
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static DateFormat getFormat() {
        // The zone is fixed to Oslo and the locale to US, and a new instance is built per call.
        DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_NAME));
        return dateFormat;
    }

    public static ServerLocalDateTime wrap(Date input) {
        // Copies only the millisecond value, so later changes to the input do not affect the
        // wrapper.
        ServerLocalDateTime date = new ServerLocalDateTime();
        date.setTime(input.getTime());
        return date;
    }
}
