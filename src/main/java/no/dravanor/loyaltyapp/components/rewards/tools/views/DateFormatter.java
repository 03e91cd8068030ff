/*
 * Parses an ISO-8601 date-time with an offset and keeps the date as written in that offset,
 * without converting it to the device zone. It formats that date in the default locale, and bad
 * input throws DateTimeParseException.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Formats a date-time from the rewards API as the date in the device's medium date style.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String dateTime) {
        return OffsetDateTime.parse(dateTime).toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }
}
