package no.dravanor.loyaltyapp.components.identity.registration.flow;

import l.n.b_2;

import retrofit2.Response;

final class SimpleResponseAction implements b_2 {

    private final SimpleRegistrationPresenter presenter;

    private SimpleResponseAction(SimpleRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(SimpleRegistrationPresenter presenter) {
        return new SimpleResponseAction(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.handleResponse((Response<Void>) response);
    }
}
