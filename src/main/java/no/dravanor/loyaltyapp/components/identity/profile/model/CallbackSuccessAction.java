/*
 * Rx success handler that passes each HTTP response of a profile update to
 * UpdateProfileOperation.handleResponse, along with that operation's profileData field and the
 * submit callback.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import retrofit2.Response;
import rx.functions.Action1;

final class CallbackSuccessAction implements Action1<Response<Void>> {

    private final UpdateProfileOperation presenter;
    private final ProfileSubmitView.SubmitCallback callback;

    private CallbackSuccessAction(UpdateProfileOperation presenter, ProfileSubmitView.SubmitCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public static Action1<Response<Void>> create(UpdateProfileOperation presenter, ProfileSubmitView.SubmitCallback callback) {
        return new CallbackSuccessAction(presenter, callback);
    }

    @Override
    public void call(Response<Void> response) {
            // profileData is read when the response arrives, not when the handler is created, so
            // it holds whatever value the operation has at that moment.
            presenter.handleResponse(response, presenter.profileData, callback);
    }
}
