/*
 * Adapts the item callback of an RxJava subscription to RegistrationPresenter.handleResult, and
 * keeps the callback from the register call so the zipped result is checked and reported to that
 * caller.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import rx.functions.Action1;

final class ResultSuccessAction implements Action1 {
    private final RegistrationPresenter presenter;
    private final RegistrationContract.RegistrationCallback callback;

    private ResultSuccessAction(RegistrationPresenter presenter, RegistrationContract.RegistrationCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public static Action1 create(RegistrationPresenter presenter, RegistrationContract.RegistrationCallback callback) {
        return new ResultSuccessAction(presenter, callback);
    }

    @Override
    public void call(Object response) {
        // The item is the RegistrationResult built by the zip combiner, cast back from Object
        // because Action1 is raw.
        presenter.handleResult((RegistrationContract.RegistrationResult) response, callback);
    }
}
