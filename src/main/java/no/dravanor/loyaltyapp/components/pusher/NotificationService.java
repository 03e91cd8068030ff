/*
 * Firebase messaging service that turns incoming data and notification payloads into local
 * notifications. onCreate injects its fields before any callback runs, and onNewToken forwards
 * refreshed tokens. onMessageReceived works out the title and body and packs the message id, deep
 * link and push data into the intent for PushHandlingActivity. It then makes sure the channel
 * exists and shows the notification.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import no.dravanor.loyaltyapp.components.pusher.di.PushComponentHolder;

/**
 * Receives what Firebase delivers: a new push token goes to the session manager, and each push
 * message is shown as a notification whose tap opens PushHandlingActivity.
 * <p>
 * A message's data carries "title", "body", "message_id", "deep_link" and optionally "push_data"
 * (a JSON object passed on to DMP); a notification payload's title and body are used when the data
 * has none.
 */
public class NotificationService extends FirebaseMessagingService {

    /**
     * Shared by createChannel and the builder, so notifications post to the channel that was
     * created.
     */
    public static final String CHANNEL_ID = "pusher_channel";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "body";

    /**
     * Set by NotificationServiceMembersInjector during onCreate; null before that.
     */
    MemberSession memberSession;
    PusherSessionManager sessionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The system creates the service, so its fields can only be filled here, after
        // super.onCreate and before any message or token callback uses them.
        PushComponentHolder.getComponent(getApplicationContext()).injectService(this);
    }

    @Override
    public void onNewToken(String token) {
        sessionManager.setToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String title = data.get(KEY_TITLE);
        String body = data.get(KEY_BODY);
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            // Data values win, and the notification payload only fills a field the data left null.
            // Example: the data has a title but no body and the notification has both, so the data
            // title and the notification body are used.
            title = title != null ? title : notification.getTitle();
            body = body != null ? body : notification.getBody();
        }
        // A message with no body in either place is logged and dropped; a missing title is
        // allowed.
        if (body == null) {
            timber.log.Timber.e("Push message without a body: " + data);
            return;
        }

        Intent open = new Intent(this, PushHandlingActivity.class);
        // The extra names equal the data keys. A key that is missing gives a null extra, which
        // PushHandlingActivity treats as no push data or no deep link.
        open.putExtra(PushHandlingActivity.EXTRA_MESSAGE_ID, data.get(PushHandlingActivity.EXTRA_MESSAGE_ID));
        open.putExtra(PushHandlingActivity.EXTRA_DEEP_LINK, data.get(PushHandlingActivity.EXTRA_DEEP_LINK));
        open.putExtra(PushHandlingActivity.EXTRA_PUSH_DATA, data.get(PushHandlingActivity.EXTRA_PUSH_DATA));

        // Runs before show, so the channel exists even for the first message.
        createChannel();
        new NotificationBuilder(CHANNEL_ID)
                .setTitle(title)
                .setContentText(body)
                .setIconAndLargeIcon(DrawableResources.ic_notification,
                        BitmapFactory.decodeResource(getResources(), DrawableResources.ic_notification_large))
                .setColor(ColorRes.primary)
                .setContentIntent(open)
                .show(this);
    }

    /** Channels exist from Android O on; creating an existing one again changes nothing. */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(PusherStrings.pusher_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
