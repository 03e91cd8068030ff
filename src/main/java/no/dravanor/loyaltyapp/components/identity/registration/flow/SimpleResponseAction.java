/*
 * Adapts the item callback of an RxJava subscription to the phone presenter's handleResponse, so
 * each emitted response goes through the base sorting of HTTP status codes.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

import retrofit2.Response;

final class SimpleResponseAction implements Action1 {

    private final SimpleRegistrationPresenter presenter;

    private SimpleResponseAction(SimpleRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SimpleRegistrationPresenter presenter) {
        return new SimpleResponseAction(presenter);
    }

    @Override
    public void call(Object response) {
        // Action1 is used raw, so the emitted item arrives as Object and is cast to
        // Response<Void>.
        presenter.handleResponse((Response<Void>) response);
    }
}
