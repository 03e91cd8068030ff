/*
 * Adapts the error callback of an RxJava subscription to the phone presenter's showError, so
 * stream errors are posted as ErrorEvent.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

final class SimpleErrorAction implements Action1 {

    private final SimpleRegistrationPresenter presenter;

    private SimpleErrorAction(SimpleRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SimpleRegistrationPresenter presenter) {
        return new SimpleErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        // Action1 is used raw, so the error arrives as Object and is cast back to Throwable.
        presenter.showError((Throwable) error);
    }
}
