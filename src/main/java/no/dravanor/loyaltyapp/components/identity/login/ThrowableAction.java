package no.dravanor.loyaltyapp.components.identity.login;

/**
 * Forwards an error from the first authentication request to the subscriber.
 */
final class ThrowableAction implements l.n.b_2 {
    private final BaseLoginSubscriber subscriber;

    private ThrowableAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static l.n.b_2 create(BaseLoginSubscriber subscriber) {
        return new ThrowableAction(subscriber);
    }

    @Override public void call(Object throwable) {
        subscriber.onError((Throwable) throwable);
    }
}
