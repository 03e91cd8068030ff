package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;

/**
 * Delivers the merged follow-up responses to onCombinedResult.
 */
final class CombinedResultAction implements l.n.b_2 {
    private final BaseLoginSubscriber subscriber;

    private CombinedResultAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static l.n.b_2 create(BaseLoginSubscriber subscriber) {
        return new CombinedResultAction(subscriber);
    }

    @Override
    public void call(Object responses) {
        subscriber.onCombinedResult((LoginContract.LoginResponses) responses);
    }
}
