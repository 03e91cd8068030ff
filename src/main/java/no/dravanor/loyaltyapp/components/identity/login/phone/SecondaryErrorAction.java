package no.dravanor.loyaltyapp.components.identity.login.phone;

/**
 * Error callback of the one-time password request; any error becomes a LoginError event.
 */
final class SecondaryErrorAction implements l.n.b_2 {

    public static l.n.b_2 create(MemberCheckPresenter presenter) {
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
