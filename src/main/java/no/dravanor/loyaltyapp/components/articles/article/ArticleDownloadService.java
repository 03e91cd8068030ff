/*
 * Scans iCalendar text line by line and collects the first event's title, location, description,
 * start and end. It turns them into a calendar insert intent, with toMillis converting the start
 * and end into epoch milliseconds.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads an event's iCalendar file (as the article pages link it) into an intent that adds the
 * event to a calendar app; null when the text holds no event.
 */
public class ArticleDownloadService {

    public Intent parseIntent(String body) {
        String summary = null, location = null, description = null, start = null, end = null;
        boolean inEvent = false, inAlarm = false;
        // Lines are split on LF or CRLF. Lines before BEGIN:VEVENT are ignored because inEvent is
        // still false.
        for (String line : body.split("\r?\n")) {
            if (line.startsWith("BEGIN:VEVENT")) {
                inEvent = true;
            } else if (line.startsWith("END:VEVENT")) {
                // Stops at the end of the first event, so any later events in the text are never
                // read.
                break;
            } else if (line.startsWith("BEGIN:VALARM")) {
                // Properties inside an alarm are skipped, so an alarm's DESCRIPTION cannot replace
                // the event's.
                inAlarm = true;
            } else if (line.startsWith("END:VALARM")) {
                inAlarm = false;
            } else if (inEvent && !inAlarm && line.indexOf(':') > 0) {
                // The name ends at the first semicolon, so DTSTART;VALUE=DATE:x still counts as
                // DTSTART. The value is everything after the first colon.
                String name = line.substring(0, line.indexOf(':')).split(";")[0];
                String value = line.substring(line.indexOf(':') + 1);
                if (name.equals("SUMMARY")) summary = value;
                else if (name.equals("LOCATION")) location = value;
                else if (name.equals("DESCRIPTION")) description = value;
                else if (name.equals("DTSTART")) start = value;
                else if (name.equals("DTEND")) end = value;
            }
        }
        // Without an event or a start time there is nothing to add. Title, location and
        // description may still be null and are put as null extras.
        if (!inEvent || start == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, summary);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, toMillis(start));
        // The end time is sent only when DTEND was present.
        if (end != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, toMillis(end));
        }
        return intent;
    }

    /** iCalendar times: 20240501T183000Z (UTC), 20240501T183000 (local) or 20240501 (a day). */
    private static long toMillis(String value) {
        // An 8-character value is a whole day and parses to midnight local time; longer values
        // take the date-time pattern. A trailing Z switches the parser to UTC and is itself left
        // unread, because parse accepts a leading match. An unparsable value becomes 0.
        String pattern = value.length() == 8 ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (value.endsWith("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
