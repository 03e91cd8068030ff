/*
 * Saves the user's personal details and consent fields to the identity API, then updates local
 * state and reports the result through an EventBus. saveDetails stores the details and extra
 * fields, clears the retry flag and subscribes to observe(); SaveSuccessAction and SaveErrorAction
 * route the reply to onSaveResponse and onSaveError. A successful reply stores the profile in
 * AuthManager, applies consents through CookieConsentTracker and posts SaveSucceeded. A 422 body
 * is parsed by the ErrorParser into field errors, and a first 460 refreshes the token and resends.
 * details, extraFields and refreshed are shared between a save and its retry.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDetailsPresenter extends ScheduledRequest<Response<Void>> implements PersonalDetailsView {

    private final RefreshTokenDelegate refreshTokenDelegate;
    private IdentityRepository identityManager;
    private AuthManager authenticator;

    /**
     * Held between saveDetails and the reply, so the success path stores exactly what was sent.
     */
    private ProfilePersonalDetails details;
    private HashMap<String, Object> extraFields;

    private EventBus eventBus;
    private final ErrorParser validator;
    private final TextTransformer genderMapper;
    private final CookieConsentTracker profileStore;
    /**
     * True once the current save has used its single token refresh; saveDetails resets it.
     */
    private boolean refreshed;

    public PersonalDetailsPresenter(IdentityRepository identityManager, AuthManager authenticator, EventBus eventBus, ErrorParser validator, TextTransformer genderMapper, RefreshTokenDelegate refreshTokenDelegate, CookieConsentTracker profileStore) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.validator = validator;
        this.genderMapper = genderMapper;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.profileStore = profileStore;
    }

    @Override
    public void saveDetails(ProfilePersonalDetails newPersonalDetails, HashMap<String, Object> extraFields) {
        this.details = newPersonalDetails;
        this.extraFields = extraFields;
        this.refreshed = false;
        subscribeSave(observe());
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        // Details and extra fields go in one request. The token is read when the request is built,
        // so a resend after a refresh uses the new one.
        return identityManager.updateProfileWithConsents(authenticator.getAccessToken(), details, extraFields);
    }

    private void subscribeSave(Observable<Response<Void>> observable) {
        observable.subscribe(SaveSuccessAction.create(this), SaveErrorAction.create(this));
    }

    /**
     * Also reached from SaveErrorAction for stream errors and from the refresh callback, so
     * SaveFailed can carry a network or refresh error as well as an HttpException.
     */
    final void onSaveError(Throwable throwable) {
        eventBus.post(new SaveFailed(throwable));
    }

    final void onSaveResponse(Response<Void> response) {

        // The first 460 means refresh and resend, and 422 means a validation body to parse. Other non-2xx
        // codes become SaveFailed.
        if (response.isSuccessful()) {
            // The local profile and consents change only after the server has accepted the update.
            saveProfile(details, extraFields);
        } else if (response.code() == 460 && !refreshed) {
            // 460: the access token has to be refreshed before the request is sent again
            refreshed = true;
            refreshTokenAndRetry();
        } else if (response.code() == 422) {
            handleValidationError(response);
        } else {
            onSaveError(new HttpException(response));
        }
    }

    /**
     * Called at most once per save, so a second 460 becomes SaveFailed.
     */
    private void refreshTokenAndRetry() {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                subscribeSave(observe());
            }

            @Override
            public void error(Throwable e) {
                onSaveError(e);
            }

            @Override
            public void tokenExpired() { eventBus.post(new TokenExpired());}
        });
    }

    private void saveProfile(ProfilePersonalDetails details, HashMap<String, Object> extraFields) {
        // With null details the AuthManager update is skipped, but consents are still applied and
        // SaveSucceeded is posted with null.
        if (details != null) {
            // Gender is passed twice: once as the raw API name and once in its TextTransformer
            // form.
            authenticator.saveUserProfile(details.getBirthday(), details.getFullName(), details.getGenderApiName(), mapGender(details));
        }
        profileStore.applyConsents(extraFields);
        eventBus.post(new SaveSucceeded(details));
    }

    private String mapGender(ProfilePersonalDetails newPersonalDetails) {
        return genderMapper.transform(newPersonalDetails.getGenderApiName());
    }

    private void handleValidationError(Response<Void> response) {
        String stringBodyError = readErrorBody(response);
        // A 422 whose body the parser flags as a duplicate phone number is reported as
        // NoValidationErrors, not as ValidationFailed.
        if (validator.isDuplicateMsisdn(stringBodyError)) {
            eventBus.post(new NoValidationErrors());
        } else {
            Set<FieldError> traslatedErrors = validator.getErrors(stringBodyError);
            eventBus.post(new ValidationFailed(traslatedErrors));
        }
    }

    private String readErrorBody(Response<Void> response) {
        try {
            // On IOException the stack trace is printed and the empty string below is handed to
            // the ErrorParser instead of a body.
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
