/*
 * Posts a geofencing notification whose tap opens a deep link. On Android O and later it first
 * registers the notification channel that the builder refers to. Every call uses the same
 * notification id, so a new notification replaces the one already shown.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import no.dravanor.loyaltyapp.components.geofencing.ColorResourceIds
import no.dravanor.loyaltyapp.components.geofencing.DrawableResourceIds

class NotificationHelper(private val context: Context) {

    /**
     * Looked up on first use rather than at construction.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val notificationId = 654
    private val channelId = "boostcom_channel"
    private val channelName = "Loyalty"

    private fun buildDeepLinkIntent(deepLink: String): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(deepLink)
        }
        // Tapping launches whatever activity handles ACTION_VIEW for the deep-link URI.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun showNotification(title: String, description: String, deepLink: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, channelName, importance)
            // Creating a channel with an id that already exists does not make a duplicate, so this
            // can run on every call.
            notificationManager.createNotificationChannel(mChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(description)
            .setSmallIcon(DrawableResourceIds.ic_geofencing_notification)
            .setContentIntent(buildDeepLinkIntent(deepLink))
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, ColorResourceIds.primary))
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

}
