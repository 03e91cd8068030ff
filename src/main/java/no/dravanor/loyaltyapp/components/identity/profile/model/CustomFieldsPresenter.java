/*
 * Saves one named custom profile field on the server and reports the outcome through an EventBus.
 * saveCustomFields stores the name and entries, clears the retry flag and subscribes to observe(),
 * whose request is built by createObservable. SubmitSuccessAction and SubmitErrorAction route the
 * reply back to onResponse and notifyFailure. onResponse maps the status to one of the
 * CustomFieldsView events, and a first 460 goes through the RefreshTokenDelegate and sends the
 * same request again. fieldName, fieldValues and refreshed are shared between a save and its
 * retry, so starting a new save reassigns them.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomFieldsPresenter extends ScheduledRequest<Response<Void>> implements CustomFieldsView {

    private IdentityRepository identityManager;
    private List<ProfileEntry> fieldValues;
    private String fieldName;
    private AuthManager authenticator;
    private EventBus eventBus;
    private RefreshTokenDelegate refreshTokenDelegate;
    /**
     * True once the current save has used its single token refresh.
     */
    private boolean refreshed;

    public CustomFieldsPresenter(IdentityRepository identityManager, AuthManager authenticator, EventBus eventBus, RefreshTokenDelegate refreshTokenDelegate) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());

        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    @Override
    protected Observable<Response<Void>> createObservable() {

        ProfilePersonalDetails personalDetails = new ProfilePersonalDetails();

        // only "string" and "integer" entries are sent, others are skipped
        List payload = new ArrayList();
        // Example: entries (string "blue"), (integer "42") and (date "x") give the payload
        // ["blue", 42]. Integer.valueOf throws NumberFormatException when an integer entry is not
        // a decimal number.
        for (ProfileEntry value : fieldValues) {
            if (value.getType().equals("string")) {
                payload.add(value.getValue());
            } else if (value.getType().equals("integer")) {
                payload.add(Integer.valueOf(value.getValue()));
            }
        }
        // The whole list is stored under the single key fieldName, even when it holds one value or
        // none.
        personalDetails.set(fieldName, payload);
        // The access token is read inside createObservable, so each build of the request uses the
        // token that is current at that time.
        return identityManager.updateProfile(authenticator.getAccessToken(), personalDetails);
    }

    /**
     * 400 is reported as CustomFieldsBadRequest and the first 460 triggers a refresh and resend. Any other
     * non-2xx code becomes CustomFieldsFailed.
     */
    final void onResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            notifySuccess();
        } else if (response.code() == 400) {
            notifyBadRequest();
        } else if (response.code() == 460 && !refreshed) {
            // 460: the access token has to be refreshed before the request is sent again
            refreshed = true;
            refreshTokenAndRetry();
        } else {
            notifyFailure(new HttpException(response));
        }
    }

    @Override
    public void saveCustomFields(String name, List<ProfileEntry> values) {
        this.fieldName = name;
        this.fieldValues = values;
        // Resetting the flag gives each new save its own single token refresh.
        this.refreshed = false;
        subscribeRequest(observe());
    }

    private void subscribeRequest(Observable<Response<Void>> observable) {
        // Results arrive through the two action classes, which need package access to onResponse
        // and notifyFailure.
        observable.subscribe(SubmitSuccessAction.create(this), SubmitErrorAction.create(this));
    }

    private void notifySuccess() {
        // The event carries the same list the caller passed in, including entries whose types were
        // skipped in the payload.
        eventBus.post(new CustomFieldsSaved(fieldName, fieldValues));
    }

    final void notifyFailure(Throwable throwable) {
        eventBus.post(new CustomFieldsFailed(throwable));
    }

    private void notifyBadRequest() {
        eventBus.post(new CustomFieldsBadRequest());
    }

    /**
     * Called at most once per save, so a second 460 becomes CustomFieldsFailed.
     */
    private void refreshTokenAndRetry() {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Resubmits through observe(), which rebuilds the request from the stored
                // fieldName and fieldValues.
                subscribeRequest(observe());
            }

            @Override
            public void error(Throwable e) {
                // A failed refresh ends the save with CustomFieldsFailed carrying the refresh
                // error rather than an HttpException.
                notifyFailure(e);
            }

            @Override
            public void tokenExpired() { eventBus.post(new CustomFieldsTokenExpired());}
        });
    }
}
