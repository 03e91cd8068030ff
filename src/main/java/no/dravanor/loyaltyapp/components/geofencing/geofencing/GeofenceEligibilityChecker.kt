/*
 * Decides whether a geofence group may send a notification when its fence fires. evaluate runs a
 * fixed sequence of checks against the stored record of fired notifications and the current time.
 * It returns an error result with a reason code at the first failure, or a notification result
 * with the localized title and body when all checks pass. The sending-window check splits each run
 * time's HH:mm bounds and compares them with the current day, hour and minute.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import com.google.android.gms.location.Geofence
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO
import no.dravanor.loyaltyapp.components.geofencing.api.rro.RunTimeRRO
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore
import no.dravanor.loyaltyapp.components.geofencing.util.dayOfWeek
import no.dravanor.loyaltyapp.components.geofencing.util.hourOfDay
import no.dravanor.loyaltyapp.components.geofencing.util.minuteOfHour

class GeofenceEligibilityChecker(private val storage: NotificationStore) {

    companion object {
        private const val REASON_NOT_STARTED = "CAMPAIGN_NOT_STARTED"
        private const val REASON_ENDED = "CAMPAIGN_ENDED"
        private const val REASON_OUTSIDE_WINDOW = "NOT_IN_SENDING_WINDOW"
        private const val REASON_INTERVAL = "INTERVAL_FAILED"
        private const val REASON_TOTAL_LIMIT = "TOTAL_LIMIT_EXCEEDED"
        private const val REASON_DAILY_LIMIT = "DAILY_LIMIT_EXCEEDED"
        private const val REASON_WEEKLY_LIMIT = "WEEKLY_LIMIT_EXCEEDED"
        private const val REASON_INVALID_TYPE = "INVALID_TRANSITION_TYPE"
        private const val REASON_NOT_CACHED = "TRIGGERED_GROUP_NO_LONGER_IN_CACHE"
        private val results = TransitionResult.Companion(null)
    }

    /**
     * A day with several run times accepts a time that falls inside any one of them.
     */
    private fun matchesSendingWindow(rro: GeofencingGroupRRO, timestamp: Long): Boolean {
        val dayOfWeek = dayOfWeek(timestamp)

        // Only run times for today's weekday count; if there are none, the time is outside every
        // window.
        val matchingDays = rro.runTimes.filter {
            it.day == dayOfWeek
        }

        if (matchingDays.isEmpty()) {
            return false
        }

        val hourOfDay = hourOfDay(timestamp)
        val minuteOfHour = minuteOfHour(timestamp)

        for (w: RunTimeRRO in matchingDays) {
            // times are given as HH:mm
            val fromHour = w.from?.substring(0, 2)!!.toInt()
            val toHour = w.to?.substring(0, 2)!!.toInt()
            val fromMinute = w.from?.substring(3, 5)!!.toInt()
            val toMinute = w.to?.substring(3, 5)!!.toInt()

            // Both bounds are inclusive to the minute: for 08:30-17:00, 08:29 and 17:01 fail,
            // while 08:30 and 17:00 pass.
            if (!(hourOfDay < fromHour || (hourOfDay == fromHour && minuteOfHour < fromMinute)
                    || hourOfDay > toHour || (hourOfDay == toHour && minuteOfHour > toMinute))) {
                return true
            }
        }

        return false
    }



    fun evaluate(rro: GeofencingGroupRRO?,
                 transitionType: Int,
                 lang: String): TransitionResult {
        // Every check below uses this single timestamp, so they all see the same moment.
        val firedNotifications = storage.firedNotifications
        val timestamp = System.currentTimeMillis()
        // A group missing from the cache has no identifier, so the error carries an empty one.
        if (rro == null) {
            return results.forError(REASON_NOT_CACHED, "")
        }
        // Only dwell transitions can notify; enter and exit events are rejected.
        if (transitionType != Geofence.GEOFENCE_TRANSITION_DWELL) {
            return results.forError(REASON_INVALID_TYPE, rro.identifier)
        }
        // A limit of zero disables that check; otherwise reaching the limit, not only exceeding
        // it, blocks sending.
        if (rro.msgDailyLimit != 0
                && firedNotifications.countWithinWindow(rro.identifier, timestamp) >= rro.msgDailyLimit) {
            return results.forError(REASON_DAILY_LIMIT, rro.identifier)
        }
        if (rro.msgLimit != 0 && firedNotifications.countForIdentifier(rro.identifier) >= rro.msgLimit) {
            return results.forError(REASON_TOTAL_LIMIT, rro.identifier)
        }
        if (rro.msgWeeklyLimit != 0
                && firedNotifications.countWithinWeek(rro.identifier, timestamp) >= rro.msgWeeklyLimit) {
            return results.forError(REASON_WEEKLY_LIMIT, rro.identifier)
        }
        // The interval is given in hours and compared in minutes: with 2, at least 120 minutes
        // must have passed since this group's last notification.
        if (rro.msgHourInterval != 0
                && firedNotifications.minutesSinceLast(rro.identifier, timestamp) < 60 * rro.msgHourInterval) {
            return results.forError(REASON_INTERVAL, rro.identifier)
        }
        // startDate and endDate are compared with seconds, so they hold epoch seconds; both ends
        // are inclusive.
        if (timestamp / 1000 < rro.startDate) {
            return results.forError(REASON_NOT_STARTED, rro.identifier)
        }
        if (timestamp / 1000 > rro.endDate) {
            return results.forError(REASON_ENDED, rro.identifier)
        }
        if (!matchesSendingWindow(rro, timestamp)) {
            return results.forError(REASON_OUTSIDE_WINDOW, rro.identifier)
        }

        val message = rro.getTitle(lang)
        val description = rro.getBody(lang)
        return results.forNotification(message, description, rro.identifier, rro.deepLinkingScheme)
    }

}
