/*
 * Adapts MemberCheckPresenter.handleCredentialsResponse to an untyped RxJava Action1, used as the
 * success callback of the one-time password request. Each emitted value is cast to Response, so
 * any other type throws ClassCastException.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import retrofit2.Response;

final class CredentialsResponseAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(MemberCheckPresenter presenter) {
        return new CredentialsResponseAction(presenter);
    }

    private CredentialsResponseAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(
            Object value) {
        this.presenter.handleCredentialsResponse(
                ((Response) value));
    }

    private final MemberCheckPresenter presenter;
}
