/*
 * Checks whether a phone number belongs to a member who can log in, then requests a one-time
 * password, runs or asks for registration, or reports an error, posting each outcome as a
 * LoginFlowContract event. checkMember stores the credentials and the registration flag, which
 * createObservable, the pairing step and the later response handlers all read, and then
 * subscribes. Follow-up requests run on the inherited scheduler fields, and their responses pass
 * through small Action1 classes back into the package-private handlers here.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import android.util.Pair;

import app.tracker.events.AccountTracker;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class MemberCheckPresenter extends ScheduledRequest<Response<MemberExistRRO>> implements LoginFlowContract {

    public MemberCheckPresenter(IdentityRepository apiService, EventBus eventBus, AccountTracker analytics, RegistrationContract registrationContract) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        identityManager = apiService;
        this.eventBus = eventBus;
        this.analytics = analytics;
        registrationPresenter = registrationContract;
    }

    private void subscribeToCheck(rx.Observable<Response<MemberExistRRO>> scheduledUserRequest) {
        // Each response is paired with the credentials field before reaching handleMemberCheck;
        // thrown errors go to ErrorAction and become LoginError.
        scheduledUserRequest.map(PairWithCredentials.create(this)).subscribe(MemberCheckAction.create(this),
                ErrorAction.create(this));
    }

    final void handleMemberCheck(Pair<Response<MemberExistRRO>, MsisdnInput> pair) {
        Response<MemberExistRRO> result = pair.first;
        MsisdnInput credentials = pair.second;
        // Example: 200 with existAndCanLogin true sends a one-time password, 200 with it false
        // goes to registration, 422 posts InvalidCredentials, and 500 posts LoginError wrapping an
        // HttpException.
        if (result.isSuccessful() && result.body().existAndCanLogin()) {
            analytics.onLoginUserExists();
            // Its Response goes to handleCredentialsResponse and thrown errors go to
            // SecondaryErrorAction, and both end as bus events.
            identityManager.sendOneTimePassword(credentials)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(CredentialsResponseAction.create(this), SecondaryErrorAction.create(this));
        } else if (result.isSuccessful() && !result.body().existAndCanLogin()) {
            // Known number that cannot log in: register it here or let the view ask for it
            analytics.onLoginUserMissing();
            if (allowRegistration) {
                // With registration allowed it runs here, and the registration password is sent
                // once the callback reports success.
                registrationPresenter.register(new RegistrationCallback());
            } else {
                eventBus.post(new RegisterRequired(credentials));
            }
        } else if (result.code() == 422) {
            eventBus.post(new InvalidCredentials(credentials));
        } else {
            publishError(new HttpException(result));
        }
    }

    final void publishError(Throwable error) {
        eventBus.post(new LoginError(error));
    }

    /**
     * Reads the credentials field, meaning those of the latest checkMember call, not the copy held
     * in the pair.
     */
    final void handleCredentialsResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new LoginAccepted(credentials));
        } else if (response.code() == 422) {
            eventBus.post(new InvalidCredentials(credentials));
        } else {
            publishError(new HttpException(response));
        }
    }

    /**
     * Reached through VerifyResponseAction once the registration password request answers; its
     * status handling mirrors handleCredentialsResponse.
     */
    final void handleVerifyResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new VerifyRequired(credentials));
        } else if (response.code() == 422) {
            eventBus.post(new InvalidCredentials(credentials));
        } else {
            publishError(new HttpException(response));
        }
    }

    @Override
    public void checkMember(MsisdnInput credentials, boolean isOfflineTest) {
        this.credentials = credentials;
        // In handleMemberCheck this flag decides whether registration runs here or
        // RegisterRequired is posted.
        allowRegistration = isOfflineTest;
        subscribeToCheck(observe());
    }

    @Override
    protected rx.Observable<Response<MemberExistRRO>> createObservable() {
        return identityManager.checkMemberExistByMsisdn(credentials);
    }

    private final IdentityRepository identityManager;
    private final EventBus eventBus;
    private final AccountTracker analytics;
    /**
     * Package-private so PairWithCredentials can read it when each response arrives.
     */
    MsisdnInput credentials;
    private boolean allowRegistration;
    private final RegistrationContract registrationPresenter;

    class RegistrationCallback implements RegistrationContract.RegistrationCallback {
        private RegistrationCallback() {}

        @Override
        public void onSuccess(MemberSchemaRRO memberSchema) {
            // The member schema is not used; success only triggers the registration password
            // request for the stored credentials.
            identityManager.sendRegistrationPassword(credentials).subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(VerifyResponseAction.create(MemberCheckPresenter.this), ErrorAction.create(MemberCheckPresenter.this));
        }

        @Override
        public void error(Throwable error) {
            publishError(error);
        }
    }
}
