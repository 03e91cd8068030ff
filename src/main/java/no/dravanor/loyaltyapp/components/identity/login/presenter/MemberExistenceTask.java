/*
 * Checks whether an email belongs to a member and reports the answer on the EventBus as one of the
 * LoginEvents types. onEmailChecked stores the email and subscribes to checkMemberExistByEmail,
 * with the request built on Schedulers.io() and the Android main-thread scheduler.
 * ResponseToPairFunc pairs each response with the stored email, and PairAction hands it to
 * onMemberExistenceResponse. Stream errors reach onMemberExistenceError through ThrowableAction.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;

import app.tracker.events.AccountTracker;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberExistenceTask extends ScheduledRequest<Response<MemberExistRRO>> implements LoginEvents {
    /**
     * Package-visible so ResponseToPairFunc can read it. It is set before observe() because
     * createObservable reads it, and each later onEmailChecked overwrites it.
     */
    String email;
    private final IdentityRepository authApi;
    private final EventBus eventBus;
    private final AccountTracker tracker;
    private final boolean rememberUser;

    public MemberExistenceTask(IdentityRepository authApi, EventBus eventBus, AccountTracker tracker, RegistrationContract contract, boolean rememberUser) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.authApi = authApi;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.rememberUser = rememberUser;
    }

    private void subscribe(Observable<Response<MemberExistRRO>> quickLogin) {
        quickLogin.map(ResponseToPairFunc.create(this)).subscribe(PairAction.create(this), ThrowableAction.create(this));
    }

    private void postMemberExists() {
        this.eventBus.post(new MemberExistsEvent(this.email));
    }

    private void postLoginRequired() {
        this.eventBus.post(new LoginRequiredEvent(this.email));
    }

    final void onMemberExistenceResponse(Pair<Response<MemberExistRRO>, String> pair) {
        Response<MemberExistRRO> response = pair.first;
        String email = pair.second;
        if (response.isSuccessful()) {
            MemberExistRRO result = response.body();
            // A task created with rememberUser true never takes this branch. Example: with
            // rememberUser true, a member that exists and can log in falls through to exist() and
            // posts LoginRequiredEvent instead of MemberExistsEvent.
            if (!this.rememberUser && result.existAndCanLogin()) {
                this.tracker.onLoginUserExists();
                this.postMemberExists();
                return;
            }

            if (result.exist()) {
                this.tracker.onLoginUserExists();
                this.postLoginRequired();
                return;
            }

            // No member was found, so MemberFoundEvent carries the email taken from the pair.
            this.tracker.onLoginUserMissing();
            this.eventBus.post(new MemberFoundEvent(email));
        } else {
            // Status 422 is reported as an invalid email. Any other failing status is wrapped in
            // HttpException and takes the same path as stream errors, becoming a FailureEvent.
            if (response.code() != 422) {
                HttpException error = new HttpException(response);
                this.onMemberExistenceError(error);
                return;
            }

            this.eventBus.post(new InvalidEmailEvent(email));
        }

    }

    final void onMemberExistenceError(Throwable throwable) {
        this.eventBus.post(new FailureEvent(throwable));
    }

    @Override
    public void onEmailChecked(String email) {
        this.email = email;
        Observable quickLogin = this.observe();
        this.subscribe(quickLogin);
    }

    @Override
    protected Observable<Response<MemberExistRRO>> createObservable() {
        return this.authApi.checkMemberExistByEmail(this.email);
    }
}
