/*
 * Map step in MemberCheckPresenter.subscribeToCheck that turns each member check Response into a
 * Pair for MemberCheckAction.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

import retrofit2.Response;

// Pairs the member check response with the credentials it was made for
final class PairWithCredentials implements rx.functions.Func1 {

    private PairWithCredentials(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final java.lang.Object call(Object value) {
        // The credentials are read from the presenter when the response is emitted, so they are
        // whatever the latest checkMember call stored.
        return (new Pair<Object, MsisdnInput>(
                (Object) ((Response) value),
                this.presenter.credentials));
    }

    public static rx.functions.Func1 create(MemberCheckPresenter presenter) {
        return new PairWithCredentials(presenter);
    }

    private final MemberCheckPresenter presenter;
}
