/*
 * Rx success handler that hands each HTTP response of a personal-details save, successful or not,
 * to PersonalDetailsPresenter.onSaveResponse, which decides by the status code.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import retrofit2.Response;
import rx.functions.Action1;

final class SaveSuccessAction implements Action1<Response<Void>> {

    private final PersonalDetailsPresenter presenter;

    private SaveSuccessAction(PersonalDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Response<Void>> create(PersonalDetailsPresenter presenter) {
        return new SaveSuccessAction(presenter);
    }

    @Override
    public void call(Response<Void> response) {
        presenter.onSaveResponse(response);
    }

}
