/*
 * Rx error handler that passes any Throwable from the personal-details save stream to
 * PersonalDetailsPresenter.onSaveError, which posts SaveFailed.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import rx.functions.Action1;

final class SaveErrorAction implements Action1<Throwable> {

    private final PersonalDetailsPresenter presenter;

    private SaveErrorAction(PersonalDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(PersonalDetailsPresenter presenter) {
        return new SaveErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onSaveError(throwable);
    }

}
