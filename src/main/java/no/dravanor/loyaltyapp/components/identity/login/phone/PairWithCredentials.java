package no.dravanor.loyaltyapp.components.identity.login.phone;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.model.MsisdnInput;

import retrofit2.Response;

// Pairs the member check response with the credentials it was made for
final class PairWithCredentials implements l.n.f_2 {

    private PairWithCredentials(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final java.lang.Object call(Object value) {
        // The cast leaves the response unchanged; it fails fast if the stream carries anything
        // else.
        return (new Pair<Object, MsisdnInput>(
                (Object) ((Response) value),
                this.presenter.credentials));
    }

    public static l.n.f_2 create(MemberCheckPresenter presenter) {
        return new PairWithCredentials(presenter);
    }

    private final MemberCheckPresenter presenter;
}
