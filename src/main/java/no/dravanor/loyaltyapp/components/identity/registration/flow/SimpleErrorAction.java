package no.dravanor.loyaltyapp.components.identity.registration.flow;

import l.n.b_2;

final class SimpleErrorAction implements b_2 {

    private final SimpleRegistrationPresenter presenter;

    private SimpleErrorAction(SimpleRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(SimpleRegistrationPresenter presenter) {
        return new SimpleErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.showError((Throwable) error);
    }
}
