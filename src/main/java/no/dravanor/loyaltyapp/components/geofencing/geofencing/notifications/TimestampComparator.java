/*
 * Comparator for sorting NotificationModel items by timestamp, used by NotificationsFired to find
 * the latest one.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications;

import java.util.Comparator;

// Orders notifications newest first.
public final class TimestampComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // Arguments are swapped to get descending order: first at 100 and second at 200 compare as
        // 200 against 100, which is positive, so second sorts first. Items that are not
        // NotificationModel fail the cast.
        return kotlin.comparisons.ComparisonsKt.compareValues(((NotificationModel) second).getTimestamp(), ((NotificationModel) first).getTimestamp());
    }
}
