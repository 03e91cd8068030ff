/*
 * Collects the parts of one notification through chained setters and posts it in show(). show()
 * first checks that text, content intent, id, icon and color are set, then creates a compat
 * builder on the given channel, applies icon and color, title and text, and the tap and dismiss
 * intents, and posts it under notificationId. Posting again with the same id replaces the
 * notification already shown.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.util.check.Preconditions;

public class NotificationBuilder {
    /**
     * Serves both as the posted notification's id and as the request code of its PendingIntents,
     * and must be non-zero.
     */
    private int notificationId;
    private String channelId;
    private CharSequence contentText;
    private CharSequence title;
    private Intent contentIntent;
    private Intent dismissIntent;
    private Bitmap largeIcon;
    private int icon;
    /**
     * A color resource id resolved through ContextCompat.getColor, not an ARGB value.
     */
    private int color;

    public NotificationBuilder(int notificationId, String channelId) {
        this.notificationId = notificationId;
        this.channelId = channelId;
    }

    public NotificationBuilder(String channelId) {
        // Math.random() lies in [0, 1), so the cast gives an id from 0 to Integer.MAX_VALUE - 1;
        // for example 0.5 gives 1073741823.
        this((int) (Math.random() * Integer.MAX_VALUE), channelId);
    }

    private void applyIntents(Context context, NotificationCompat.Builder builder) {
        // The notification id is the request code, so each notification keeps its own PendingIntent
        // and extras; FLAG_UPDATE_CURRENT only updates a notification shown again with the same id.
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (dismissIntent != null) {
            builder.setDeleteIntent(PendingIntent.getBroadcast(context, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Tapping the notification also removes it.
        builder.setAutoCancel(true);
        // -1 enables all default sound, vibration and light settings
        builder.setDefaults(-1);
    }

    private void applyIconAndColor(Context context, NotificationCompat.Builder builder) {
        builder.setSmallIcon(icon);
        builder.setLargeIcon(largeIcon);
        // Color is applied only from Lollipop on; older versions skip it, though validation still
        // requires a non-zero color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(ContextCompat.getColor(context, color));
        }
    }

    private void applyTitleAndText(Context context, NotificationCompat.Builder builder) {
        // A null or empty title falls back to the app label and is stored in the field, so later
        // show() calls reuse that label.
        if (TextUtils.isEmpty(title)) {
            title = defaultTitle(context);
        }
        builder.setContentTitle(title);
        builder.setContentText(contentText);
    }

    private void postNotification(Context context, NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    private CharSequence defaultTitle(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }

    private void validateFields() {
        Preconditions.requireNonNull(contentText);
        Preconditions.requireNonNull(contentIntent);
        Preconditions.requireNonZero(notificationId);
        Preconditions.requireNonZero(icon);
        Preconditions.requireNonZero(color);
    }

    public void show(Context context) {
        // Validation runs first, so missing fields are checked before anything is built or posted.
        validateFields();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, this.channelId);
        applyIconAndColor(context, builder);
        applyTitleAndText(context, builder);
        applyIntents(context, builder);
        postNotification(context, builder);
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    /**
     * The small icon must be a non-zero resource id; largeIcon is passed on as given.
     */
    public NotificationBuilder setIconAndLargeIcon(int icon, Bitmap largeIcon) {
        this.icon = icon;
        this.largeIcon = largeIcon;
        return this;
    }

    public NotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public NotificationBuilder setContentIntent(Intent intent) {
        contentIntent = intent;
        return this;
    }

    public NotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
}
