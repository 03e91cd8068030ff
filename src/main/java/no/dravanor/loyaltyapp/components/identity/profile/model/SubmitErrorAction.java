/*
 * Rx error handler that passes any Throwable from the custom-fields stream to
 * CustomFieldsPresenter.notifyFailure, which posts CustomFieldsFailed.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1<Throwable> {

    private final CustomFieldsPresenter presenter;

    private SubmitErrorAction(CustomFieldsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(CustomFieldsPresenter presenter) {
        return new SubmitErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.notifyFailure(throwable);
    }
}
