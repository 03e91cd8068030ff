/*
 * Registers a member by phone number and starts login both on success and when the server reports
 * a duplicate email. It replaces the base subscribe with its own action adapters, and that
 * override does not call the consent step the base subscribe runs first. Other validation failures
 * post the parsed field errors.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.util.HashMap;
import java.util.Set;

import rx.Observable;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class SimpleRegistrationPresenter extends BaseRegistrationPresenter {

    public SimpleRegistrationPresenter(IdentityRepository identityApi,
                                       EventBus eventBus,
                                       ErrorParser tracker,
                                       LoginContract loginStore,
                                       CookieConsentTracker profileStore) {
        super(identityApi, eventBus, tracker, loginStore, profileStore);
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        // Reads the phone and value from the identifier stored by start, together with the details
        // and extras.
        return identityApi.createMemberByMsisdn(params.phone, params.value, details, extras);
    }

    @Override
    protected void subscribe(Observable<Response<Void>> observable) {
        // The response and error adapters lead to the same handleResponse and showError as the
        // base adapters, but consents in extras are not applied on this path.
        observable.subscribe(SimpleResponseAction.create(this), SimpleErrorAction.create(this));
    }

    @Override
    protected void onValidationError(ProfilePersonalDetails details, Response<Void> response) {
        String errorBody = readErrorBody(response);

        if (tracker.isDuplicateEmail(errorBody)) {
            // A duplicate email is not shown as an error here; login starts with the same
            // identifier instead.
            loginStore.startLogin(this.params, true);
        } else {
            Set<FieldError> errors = tracker.getErrors(errorBody);
            // Field errors are posted together with the phone from the stored identifier.
            eventBus.post(new ValidationErrorEvent(params.phone, details, errors));
        }
    }

    @Override
    protected void onSuccess(HashMap<String, Object> extras) {
        // After a successful registration, login starts with the same identifier that was
        // registered.
        loginStore.startLogin(params, true);
    }
}
