/*
 * Sends one member-creation request and turns its HTTP response into EventBus events or a
 * follow-up step chosen by a subclass. start stores the contact identifier, personal details and
 * extras in fields and then subscribes to observe(); subclasses build the request in
 * createObservable from those same fields. Emitted responses reach handleResponse through
 * RegistrationResponseAction, and stream errors reach showError through RegistrationErrorAction.
 * Subclasses supply what a validation failure and a success mean, and may replace subscribe.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.io.IOException;
import java.util.HashMap;

import rx.Observable;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.request.ReplayableRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseRegistrationPresenter extends ReplayableRequest<Response<Void>> implements RegistrationView {

    protected final IdentityRepository identityApi;
    protected final EventBus eventBus;
    protected final ErrorParser tracker;
    private final CookieConsentTracker profileStore;

    protected final LoginContract loginStore;
    protected ContactIdentifier params;
    protected ProfilePersonalDetails details;
    protected HashMap<String, Object> extras;

    public BaseRegistrationPresenter(IdentityRepository identityApi,
                                     EventBus eventBus,
                                     ErrorParser tracker,
                                     LoginContract loginStore,
                                     CookieConsentTracker profileStore) {
        // Passes the RxJava io scheduler and the Android main-thread scheduler to the request base
        // class.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityApi = identityApi;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.loginStore = loginStore;
        this.profileStore = profileStore;
    }

    @Override
    public void start(ContactIdentifier params, ProfilePersonalDetails details, HashMap<String, Object> extras) {
        // reset runs before the new fields are assigned, so a repeated start begins from the base
        // class's reset state and not from the previous request.
        reset();
        this.params = params;
        this.details = details;
        this.extras = extras;
        // observe() is called only after the three fields are set, because subclass
        // createObservable implementations read params, details and extras.
        subscribe(observe());
    }

    /**
     * Reads the error body as text. On IOException it prints the trace and returns an empty
     * string, so the error parser receives "" and not null.
     */
    protected String readErrorBody(Response<Void> response) {
        try {
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    protected void subscribe(Observable<Response<Void>> observable) {
        // Consents carried in extras are applied before the request is subscribed, so this runs
        // even if the request later fails.
        profileStore.applyConsents(extras);
        observable.subscribe(
                RegistrationResponseAction.create(this),
                RegistrationErrorAction.create(this)
        );
    }

    protected void showError(Throwable error) {
        eventBus.post(new ErrorEvent(error));
    }

    protected void showConflict() {
        eventBus.post(new ConflictEvent());
    }

    protected abstract void onValidationError(ProfilePersonalDetails details, Response<Void> response);

    protected void handleResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            // The same extras given to start are handed on, so a subclass success step can read
            // them.
            onSuccess(extras);
        } else {
            // A failure code of 400 or 422 goes to the subclass validation handler and 466 posts
            // ConflictEvent. Any other code, for example 500, is wrapped in an HttpException and
            // posted as ErrorEvent.
            switch (response.code()) {
                case 400:
                case 422:
                    onValidationError(details, response);
                    break;
                case 466:
                    showConflict();
                    break;
                default:
                    showError(new HttpException(response));
            }
        }
    }

    protected abstract void onSuccess(HashMap<String, Object> extras);
}
