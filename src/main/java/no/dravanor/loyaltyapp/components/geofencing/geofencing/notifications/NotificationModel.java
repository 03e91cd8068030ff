/*
 * Record of one fired notification: an identifier and a timestamp, which NotificationsFired treats
 * as milliseconds, compared by value on both.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications;

public final class NotificationModel {
    private final String identifier;
    private final long timestamp;

    public NotificationModel(String identifier, long timestamp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.timestamp = timestamp;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int hashCode() {
        String str = this.identifier;
        // Folds the long timestamp into an int by XOR of its upper and lower 32 bits, then
        // combines it with the identifier hash using 31.
        return ((str != null ? str.hashCode() : 0) * 31) + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationModel) {
                NotificationModel notificationModel = (NotificationModel) obj;
                // Both fields must match, so two firings for the same identifier at different
                // times are distinct records.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.identifier, notificationModel.identifier) && this.timestamp == notificationModel.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "NotificationModel(identifier=" + this.identifier + ", timestamp=" + this.timestamp + ")";
    }
}
