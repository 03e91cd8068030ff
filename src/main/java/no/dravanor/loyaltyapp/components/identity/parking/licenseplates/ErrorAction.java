/*
 * Adapts an RxJava error callback to the presenter: each emitted error is cast to Throwable and
 * passed to LicensePlatesPresenter.onError, which shows the error view.
 */
package no.dravanor.loyaltyapp.components.identity.parking.licenseplates;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final LicensePlatesPresenter presenter;

    public static Action1 create(LicensePlatesPresenter presenter) {
        return new ErrorAction(presenter);
    }

    private ErrorAction(LicensePlatesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        LicensePlatesPresenter licensePlatesPresenter = this.presenter;
        licensePlatesPresenter.onError((Throwable) obj);
    }
}
