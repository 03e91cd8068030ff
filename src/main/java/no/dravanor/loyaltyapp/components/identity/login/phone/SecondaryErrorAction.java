/*
 * Error callback for the one-time password request: it casts each value to Throwable and passes it
 * to MemberCheckPresenter.publishError, which posts LoginError, the same path ErrorAction takes.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

final class SecondaryErrorAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(MemberCheckPresenter presenter) {
        return new SecondaryErrorAction(presenter);
    }

    private SecondaryErrorAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(
            Object value) {
        this.presenter.publishError(
                ((Throwable) value));
    }

    private final MemberCheckPresenter presenter;
}
