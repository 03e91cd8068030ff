/*
 * Contract for recording a fired notification and reading back the recorded set.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications;

public interface NotificationStore {
    void addNotification(NotificationModel notificationModel);

    NotificationsFired getFiredNotifications();
}
