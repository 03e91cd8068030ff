/*
 * Adapts an untyped Action1 error callback by casting the emitted item to Throwable. It forwards
 * it to BaseLoginSubscriber.onError; a non-Throwable item fails the cast.
 */
package no.dravanor.loyaltyapp.components.identity.login;

final class ErrorAction implements rx.functions.Action1 {
    private final BaseLoginSubscriber subscriber;

    private ErrorAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(BaseLoginSubscriber subscriber) {
        return new ErrorAction(subscriber);
    }

    @Override
    public void call(Object error) {
        subscriber.onError((Throwable) error);
    }
}
