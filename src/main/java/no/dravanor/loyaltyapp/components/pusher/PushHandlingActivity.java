/*
 * Trampoline activity started from a notification's content intent. onCreate first injects
 * dependencies and then reports the open, with or without push data. It then resolves the deep
 * link into a runnable and runs it. It always finishes, so the screen that remains is whatever the
 * link action opened, or the one the user was on before.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.pusher.di.PushComponentHolder;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

/**
 * Opened from a push notification: tracks the open and then follows the message's deep link. It
 * has no screen of its own and finishes at once.
 */
public class PushHandlingActivity extends Activity {

    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_DEEP_LINK = "deep_link";
    public static final String EXTRA_PUSH_DATA = "push_data";

    LinkActionResolver linkActionResolver;
    PushOpenTracker pushOpenTracker;
    Pusher pusher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushComponentHolder.getComponent(getApplicationContext()).inject(this);

        String messageId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);
        String pushData = getIntent().getStringExtra(EXTRA_PUSH_DATA);
        // Push data, when present, selects the tracking call that includes it; the message id may
        // be null either way.
        if (pushData != null) {
            pushOpenTracker.trackOpeningWithData(messageId, pushData);
        } else {
            pushOpenTracker.trackOpening(messageId);
        }

        String deepLink = getIntent().getStringExtra(EXTRA_DEEP_LINK);
        // An empty or missing link skips resolution; a link the resolver cannot map gives null,
        // and nothing runs.
        if (!TextUtils.isEmpty(deepLink)) {
            Runnable action = linkActionResolver.resolve(Uri.parse(deepLink));
            if (action != null) {
                action.run();
            }
        }
        // Reached on every path, so the activity never stays on screen.
        finish();
    }
}
