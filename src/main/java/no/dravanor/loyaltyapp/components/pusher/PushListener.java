package no.dravanor.loyaltyapp.components.pusher;

/**
 * Callbacks for incoming push messages, token updates and errors. The data variant carries an
 * extra payload string alongside the title and body.
 */
public interface PushListener {
    void onMessage(String title, String body);
    void onMessageWithData(String title, String body, String data);
    void onToken(String token);
    void onError(int code, String message);
}
