/*
 * Untyped RxJava error callback that casts each value to Throwable and hands it to
 * MemberCheckPresenter.publishError, which posts it as LoginError; used for the member check and
 * the registration password request.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

final class ErrorAction implements rx.functions.Action1 {

    @Override
    public final void call(Object value) {
        this.presenter.publishError(
                (Throwable)value);
    }

    public static rx.functions.Action1 create(MemberCheckPresenter presenter) {
        return new ErrorAction(presenter);
    }

    private ErrorAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    private final MemberCheckPresenter presenter;
}
