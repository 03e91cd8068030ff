/*
 * Holds the list of fired notifications and answers per-identifier queries over it: total count,
 * count within the last seven days, count passing isSameDay against a given time, and minutes
 * since the latest one. Each query scans the whole list and filters by identifier.
 * getNotifications exposes the instance's own list so a store can append to it and re-serialize
 * the object.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications;

import kotlin.collections.CollectionsKt;

import no.dravanor.loyaltyapp.components.geofencing.util.GeofencingUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NotificationsFired {
    private final List<NotificationModel> notifications;

    public NotificationsFired() {
        this(null, 1, null);
    }

    /**
     * Returns the field itself, not a copy, so additions through it change this object.
     */
    public final List<NotificationModel> getNotifications() {
        return this.notifications;
    }

    // Minutes since the latest notification for the identifier, or Integer.MAX_VALUE if there is none.
    public final int minutesSinceLast(String identifier, long now) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        ArrayList matching = new ArrayList();
        for (Object obj : this.notifications) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((NotificationModel) obj).getIdentifier(), identifier)) {
                matching.add(obj);
            }
        }
        // Sorting newest first and taking the head yields the latest timestamp. Example: now minus
        // that timestamp is 150000 ms, which is 150 s, and integer division turns that into 2
        // minutes.
        NotificationModel notificationModel = (NotificationModel) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(matching, new TimestampComparator()));
        if (notificationModel == null) {
            return Integer.MAX_VALUE;
        }
        return (int) ((now - notificationModel.getTimestamp()) / 1000 / 60);
    }

    /**
     * Bit 1 of mask replaces the list with a new empty ArrayList; the no-argument constructor and
     * the store's empty result use this.
     */
    public NotificationsFired(List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public final int countForIdentifier(String identifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        int i2 = 0;
        for (Object obj : this.notifications) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((NotificationModel) obj).getIdentifier(), identifier)) {
                i2++;
            }
        }
        return i2;
    }

    public final int countWithinWeek(String identifier, long now) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        int i2 = 0;
        for (Object obj : this.notifications) {
            boolean z = true;
            NotificationModel notificationModel = (NotificationModel) obj;
            // Counts a record only when its age is under seven days in milliseconds; one aged
            // exactly 604800000 ms is excluded, and a timestamp later than now gives a negative
            // age and is counted.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(notificationModel.getIdentifier(), identifier) || now - notificationModel.getTimestamp() >= TimeUnit.DAYS.toMillis(7L)) {
                z = false;
            }
            if (z) {
                i2++;
            }
        }
        return i2;
    }

    // Counts notifications for the identifier whose timestamp lies within the window around the given time.
    public final int countWithinWindow(String identifier, long now) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        int i2 = 0;
        for (Object obj : this.notifications) {
            NotificationModel notificationModel = (NotificationModel) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(notificationModel.getIdentifier(), identifier)
                    && GeofencingUtilsKt.isSameDay(notificationModel.getTimestamp(), now)
                    && ++i2 < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i2;
    }

    public NotificationsFired(List<NotificationModel> notifications) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifications, "notifications");
        // The list is kept as passed, so it must accept additions for stores that append to it.
        this.notifications = notifications;
    }
}
