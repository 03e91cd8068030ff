/*
 * Adapts the error callback of the first authentication request by casting each item to Throwable.
 * It forwards it to BaseLoginSubscriber.onError, as ErrorAction does for the follow-up requests.
 */
package no.dravanor.loyaltyapp.components.identity.login;

final class ThrowableAction implements rx.functions.Action1 {
    private final BaseLoginSubscriber subscriber;

    private ThrowableAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(BaseLoginSubscriber subscriber) {
        return new ThrowableAction(subscriber);
    }

    @Override public void call(Object throwable) {
        subscriber.onError((Throwable) throwable);
    }
}
