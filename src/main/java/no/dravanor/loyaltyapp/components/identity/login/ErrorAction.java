package no.dravanor.loyaltyapp.components.identity.login;

/**
 * Forwards an error from the merged follow-up requests to the subscriber.
 */
final class ErrorAction implements l.n.b_2 {
    private final BaseLoginSubscriber subscriber;

    private ErrorAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static l.n.b_2 create(BaseLoginSubscriber subscriber) {
        return new ErrorAction(subscriber);
    }

    @Override
    public void call(Object error) {
        subscriber.onError((Throwable) error);
    }
}
