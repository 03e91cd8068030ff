/*
 * Untyped RxJava success callback for the member check: each value, a Pair built by
 * PairWithCredentials, is cast and passed to MemberCheckPresenter.handleMemberCheck.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import android.util.Pair;

final class MemberCheckAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(MemberCheckPresenter presenter) {
        return new MemberCheckAction(presenter);
    }

    private MemberCheckAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(Object value) {
        this.presenter.handleMemberCheck(
                (Pair)value);
    }

    private final MemberCheckPresenter presenter;
}
