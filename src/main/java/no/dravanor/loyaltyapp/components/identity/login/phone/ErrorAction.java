package no.dravanor.loyaltyapp.components.identity.login.phone;

/**
 * Error callback of the member check; every failure becomes a LoginError event.
 */
final class ErrorAction implements l.n.b_2 {

    @Override
    public final void call(Object value) {
        this.presenter.publishError(
                (Throwable)value);
    }

    public static l.n.b_2 create(MemberCheckPresenter presenter) {
        return new ErrorAction(presenter);
    }

    private ErrorAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    private final MemberCheckPresenter presenter;
}
