package no.dravanor.loyaltyapp.components.pusher;

/**
 * Tracks push opens and the registration and unregistration of the device's push token. The data
 * variant of an open carries the push's payload string as well.
 */
public interface PushListener {
    void onMessage(String token, String messageId);
    void onMessageWithData(String token, String messageId, String data);
    void onUnregister(String token);
    void onRegister(int memberId, String token);
}
