/*
 * Validates an email, asks the identity repository to send a reset token, and reports each outcome
 * as an event on the EventBus. The request runs on the IO scheduler and its callbacks run on the
 * Android main thread. A response goes through ResponseAction into onResponse, and a failure goes
 * through ErrorAction into onError. An email that fails validation posts InvalidEmailEvent without
 * touching the repository.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import okhttp3.ResponseBody;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordResetInteractor implements PasswordResetUseCase {

    private EmailValidator emailValidator = new EmailValidator();

    protected final IdentityRepository repository;
    protected final EventBus eventBus;


    public PasswordResetInteractor(IdentityRepository repository, EventBus eventBus, ErrorParser errorParser) {
        this.repository = repository;
        this.eventBus = eventBus;
    }

    final void onError(Throwable throwable) {
        eventBus.post(new ErrorEvent(throwable));
    }

    final void onResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new SuccessEvent());
        }
        // A 404 whose body names an unknown member is reported separately from other failures.
        else if (response.code() == 404 && emailValidator.isMemberNotExist(parseErrorBody(response))) {
            eventBus.post(new MemberNotExistEvent());
        }
        else {
            // For example, a 500 response, or a 404 whose body is not recognised as an unknown
            // member, becomes an ErrorEvent carrying an HttpException.
            onError(new HttpException(response));
        }
    }

    @Override
    public void requestPasswordReset(String email) {
        // Only an email that passes validation reaches the network.
        if (emailValidator.validate(email)) {
            repository.sendPasswordResetToken(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResponseAction.create(this),
                            ErrorAction.create(this));
        }
        else {
            eventBus.post(new InvalidEmailEvent());
        }
    }

    protected String parseErrorBody(Response response) {
        try {
            // The && above means this runs only for 404 responses, so other error bodies are not
            // read here.
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable body yields an empty string, which then goes to isMemberNotExist like any
        // other body.
        return "";
    }
}
