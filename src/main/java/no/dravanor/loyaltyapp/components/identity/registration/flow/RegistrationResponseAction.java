/*
 * Adapts the item callback of an RxJava subscription to BaseRegistrationPresenter.handleResponse,
 * so each emitted response is sorted into success, validation failure, conflict or error.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

import retrofit2.Response;

final class RegistrationResponseAction implements Action1 {
    private final BaseRegistrationPresenter presenter;

    private RegistrationResponseAction(BaseRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BaseRegistrationPresenter presenter) {
        return new RegistrationResponseAction(presenter);
    }

    @Override
    public void call(Object response) {
        // Action1 is used raw, so the emitted item arrives as Object and is cast to
        // Response<Void>.
        presenter.handleResponse((Response<Void>) response);
    }
}
