/*
 * Adapts the untyped Action1 for the first authentication request by casting each item to
 * Response. It passes the item to BaseLoginSubscriber.onAuthenticationResponse, which decides
 * whether the follow-up requests start.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import retrofit2.Response;

final class ResponseAction implements rx.functions.Action1 {
    private final BaseLoginSubscriber subscriber;

    private ResponseAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(BaseLoginSubscriber subscriber) {
        return new ResponseAction(subscriber);
    }

    @Override
    public void call(Object response) {
        subscriber.onAuthenticationResponse((Response) response);
    }
}
