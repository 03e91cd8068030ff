/*
 * Adapts the error callback of an RxJava subscription to BaseRegistrationPresenter.showError, so
 * any error in the registration stream, such as a network failure, is posted as ErrorEvent.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

final class RegistrationErrorAction implements Action1 {
    private final BaseRegistrationPresenter presenter;

    private RegistrationErrorAction(BaseRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BaseRegistrationPresenter presenter) {
        return new RegistrationErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        // Action1 is used raw, so the error arrives as Object and is cast back to Throwable.
        presenter.showError((Throwable) error);
    }
}
