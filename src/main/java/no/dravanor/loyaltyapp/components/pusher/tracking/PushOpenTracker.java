package no.dravanor.loyaltyapp.components.pusher.tracking;

import no.dravanor.loyaltyapp.components.pusher.MemberSession;
import no.dravanor.loyaltyapp.components.pusher.PushListener;

/**
 * Reports push opens to the listener, keyed by the stored member token.
 */
public class PushOpenTracker {

    private PushListener tracker;
    private MemberSession tokenStore;

    public PushOpenTracker(PushListener tracker, MemberSession tokenStore) {
        this.tracker = tracker;
        this.tokenStore = tokenStore;
    }

    /**
     * Track that a push message was opened.
     * @param messageId the id of the opened push message.
     */
    public void trackOpening(String messageId) {
        // Without a token the open cannot be tracked, so it is logged and dropped instead of sent
        // with a null token.
        String token = tokenStore.getToken();
        if(token == null) {
            timber.log.Timber.e("Unable to track push opening without token!");
            return;
        }
        tracker.onMessage(token, messageId);
    }

    /**
     * Track that a push message was opened.
     * @param messageId the id of the opened push message.
     */
    public void trackOpeningWithData(String messageId, String category) {
        String token = tokenStore.getToken();
        if(token == null) {
            timber.log.Timber.e("Unable to track push opening without token!");
            return;
        }
        tracker.onMessageWithData(token, messageId, category);
    }

}
