/*
 * Rx error handler that passes any Throwable from the terms request to
 * TermsPresenter.onTermsError, which posts TermsFailed on the EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import rx.functions.Action1;

final class TermsErrorAction implements Action1<Throwable> {

    private final TermsPresenter presenter;

    private TermsErrorAction(TermsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(TermsPresenter presenter) {
        return new TermsErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onTermsError(throwable);
    }

}
