/*
 * Adapts the untyped Action1 callback of the zipped login requests into a typed call. It casts
 * each emitted item to LoginContract.LoginResponses and passes it to
 * BaseLoginSubscriber.onCombinedResult.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;

final class CombinedResultAction implements rx.functions.Action1 {
    private final BaseLoginSubscriber subscriber;

    private CombinedResultAction(BaseLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(BaseLoginSubscriber subscriber) {
        return new CombinedResultAction(subscriber);
    }

    @Override
    public void call(Object responses) {
        subscriber.onCombinedResult((LoginContract.LoginResponses) responses);
    }
}
