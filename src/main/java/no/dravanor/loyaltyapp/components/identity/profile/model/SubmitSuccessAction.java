/*
 * Rx success handler that hands each custom-fields HTTP response, whatever its status, to
 * CustomFieldsPresenter.onResponse, which maps it to an event or a token refresh.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import retrofit2.Response;
import rx.functions.Action1;

final class SubmitSuccessAction implements Action1<Response<Void>> {

    private final CustomFieldsPresenter presenter;

    private SubmitSuccessAction(CustomFieldsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Response<Void>> create(CustomFieldsPresenter presenter) {
        return new SubmitSuccessAction(presenter);
    }

    @Override
    public void call(Response<Void> response) {

        presenter.onResponse(response);
    }

}
