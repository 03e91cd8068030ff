/*
 * Adapts the error callback of an RxJava subscription to RegistrationPresenter.notifyError, and
 * keeps the callback from the register call so the error reaches that caller.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

final class ResultErrorAction implements Action1 {
    private final RegistrationPresenter presenter;
    private final RegistrationContract.RegistrationCallback callback;

    private ResultErrorAction(RegistrationPresenter presenter, RegistrationContract.RegistrationCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public static Action1 create(RegistrationPresenter presenter, RegistrationContract.RegistrationCallback callback) {
        return new ResultErrorAction(presenter, callback);
    }

    @Override
    public void call(Object error) {
        // Action1 is used raw, so the error arrives as Object and is cast back to Throwable before
        // it is passed on with the stored callback.
        presenter.notifyError((Throwable) error, callback);
    }
}
