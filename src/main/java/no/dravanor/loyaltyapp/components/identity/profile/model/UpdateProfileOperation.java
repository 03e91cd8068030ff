/*
 * Turns a map of profile fields into an updateProfilePartially call and maps the HTTP result onto
 * SubmitCallback methods. submit stores the map in profileData, and createObservable copies it
 * into ProfilePersonalDetails together with the current access token. handleResponse sorts the
 * result by status. It parses 422 error bodies for validation errors, and on 460 it refreshes the
 * token before submitting again.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.Response;

/**
 * Sends profile data as a partial profile update.
 */
public class UpdateProfileOperation extends ScheduledRequest<Response<Void>> implements ProfileSubmitView {

    private final ErrorParser errorParser;

    private IdentityRepository identityManager;
    private AuthManager authenticator;
    private RefreshTokenDelegate refreshTokenDelegate;
    /**
     * Shared between calls: submit sets it, and createObservable reads it, as does the response
     * handler when a response arrives. A later submit therefore replaces the data that an earlier
     * request still in flight will see.
     */
    HashMap<String, Object> profileData;

    public UpdateProfileOperation(IdentityRepository identityRepository, AuthManager authenticator,
                                  ErrorParser errorParser, RefreshTokenDelegate refreshTokenDelegate) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        identityManager = identityRepository;
        this.errorParser = errorParser;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private void executeRequest(rx.Observable<Response<Void>> observable, SubmitCallback callback) {
        // Transport errors reach the caller only as onInvalid; the throwable is not passed on.
        observable.subscribe(response -> handleResponse(response, profileData, callback),
                throwable -> callback.onInvalid());
    }

    /**
     * Parses error structure and forwards the error state.
     */
    private void handleUnprocessable(Response<Void> response, SubmitCallback callback) {
        String body = readErrorBody(response);
        // A duplicate MSISDN is checked first and reported as onFailure rather than as field
        // errors.
        if (errorParser.isDuplicateMsisdn(body)) {
            callback.onFailure();
            return;
        }
        callback.onValidationErrors(errorParser.getErrors(body));
    }

    private String readErrorBody(Response<Void> response) {
        try {
            // On an IOException the stack trace is printed and an empty string is returned, which
            // is still handed to errorParser.
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Refreshes the token and tries to execute the same request again.
     */
    private void refreshAndRetry(final HashMap<String, Object> data, final SubmitCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Retries through submit, which stores the data in profileData again; nothing here
                // limits how many times a 460 leads to another refresh.
                submit(data, callback);
            }

            @Override
            public void error(Throwable e) {
                callback.onInvalid();
            }

            @Override
            public void tokenExpired() {
                callback.tokenExpired();
            }
        });
    }

    /**
     * Example: 200 calls success, 422 parses the error body, 400 calls onInvalid, 460 refreshes
     * and resubmits, and any other code, such as 500, also calls onInvalid.
     */
    final void handleResponse(Response<Void> response, HashMap<String, Object> data, SubmitCallback callback) {
        timber.log.Timber.d("onResponseReceived: " + response.isSuccessful() + " code: " + response.code());
        if (response.isSuccessful()) {
            callback.success();
        } else if (response.code() == 422) {
            handleUnprocessable(response, callback);
        } else if (response.code() == 400) {
            callback.onInvalid();
        } else if (response.code() == 460) {
            refreshAndRetry(data, callback);
        } else {
            callback.onInvalid();
        }
    }

    @Override
    public void submit(HashMap<String, Object> data, SubmitCallback callback) {
        // createObservable iterates profileData, so the map has to be set before the request is
        // built; a null map would throw there.
        profileData = data;
        rx.Observable<Response<Void>> response = observe();
        executeRequest(response, callback);
    }

    @Override
    protected rx.Observable<Response<Void>> createObservable() {
        ProfilePersonalDetails personalDetails = new ProfilePersonalDetails();
        // Each map entry is copied by key into the details object, so the request carries exactly
        // the submitted keys.
        for (Map.Entry<String, Object> entry : profileData.entrySet()) {
            personalDetails.set(entry.getKey(), entry.getValue());
        }
        return identityManager.updateProfilePartially(authenticator.getAccessToken(), personalDetails);
    }
}
