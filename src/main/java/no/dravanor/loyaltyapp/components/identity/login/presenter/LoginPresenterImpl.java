/*
 * Drives the login screen. It validates input from the view, starts lookups through LoginEvents or
 * LoginContract, and turns the resulting EventBus events into view updates. Every subscriber runs
 * on the main thread and checks hasView before touching the view; the LoginUserReady handler calls
 * the tracker before that check. The presenter is registered on the bus only between attachView
 * and detachView. The tracker is told when the screen opens and is flushed when it closes.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenterImpl extends WeakViewPresenter<LoginView> implements LoginPresenter {

    private final EmailValidator emailValidator;
    private final LoginContract contract;
    private final EventBus eventBus;
    private final AccountTracker tracker;
    private final LoginEvents loginEvents;

    public LoginPresenterImpl(LoginContract contract, LoginEvents loginEvents, EventBus eventBus, AccountTracker tracker) {
        this.emailValidator = new EmailValidator();
        this.contract = contract;
        this.loginEvents = loginEvents;
        this.eventBus = eventBus;
        this.tracker = tracker;
    }

    @Override
    public void logIn(String email, String password, boolean rememberMe) {
        if (!this.hasView()) {
            return;
        }

        // A null or empty email shows the empty-field error, and a non-empty one that fails
        // EmailValidator shows the invalid-email dialog. Only a valid email enables the button and
        // starts the existence lookup, whose answer returns as one of the events below.
        if (email != null && !email.isEmpty()) {
            if (this.emailValidator.validate(email)) {
                this.getView().enableButton();
                this.loginEvents.onEmailChecked(email);
            } else {
                this.getView().showInvalidEmail();
            }
        } else {
            this.getView().showEmailError();
        }
    }

    @Override
    public void attachView(LoginView view) {
        this.tracker.onLoginOpen();
        // The view is attached before registering, so events delivered after registration find it.
        super.attachView(view);
        this.eventBus.register(this);
    }

    @Override
    public void onRetry() {
        this.getView().showEmailPanel();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.eventBus.unregister(this);
        this.tracker.flush();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginEvents.MemberExistsEvent event) {
        // MemberExistenceTask posts this when the member exists, can log in and rememberUser is
        // false, so the password field is revealed.
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().showPasswordField();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginEvents.MemberFoundEvent event) {
        // Posted when the lookup finds no member; the email it carries is passed to the magic-link
        // error.
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().showMagicLinkError(event.email);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginEvents.LoginRequiredEvent event) {
        // Posted for an existing member that did not take the password branch, so the magic-link
        // flow opens for that email.
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().openMagicLink(event.email);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginEvents.FailureEvent event) {
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().showErrorMessage(event.throwable);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginEvents.EmptyEvent event) {
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().showPasswordResetSent();
            this.getView().showPasswordField();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginContract.LoginSucceeded event) {
        // AuthenticationTask posts LoginSucceeded from onUnauthorized, so here it counts as a
        // failed login and marks the password as wrong.
        if (this.hasView()) {
            this.tracker.onLoginFailed();
            this.getView().hideLoading();
            this.getView().showPasswordError();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginContract.LoginFailure event) {
        if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().showErrorMessage(event.error);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoginContract.LoginUserReady event) {
        // The success is tracked even when no view is attached. When setupRequired is set, the
        // account-created screen shows without hiding the loading state. Otherwise loading ends
        // and the result is reported with the msisdn verification flag.
        this.tracker.onLoginSuccessGuest(event.memberId);
        if (event.setupRequired) {
            if (this.hasView()) {
                this.getView().showAccountCreated();
            }
        } else if (this.hasView()) {
            this.getView().hideLoading();
            this.getView().onPasswordLoginSuccess(event.msisdnVerified);
        }

    }

    @Override
    public void onForgotPassword() {
        if (this.hasView()) {
            this.getView().openTerms();
        }

    }

    @Override
    public void onCreateAccount(String msisdn, String prefix) {
        if (!this.hasView()) {
            return;
        }

        // A non-empty msisdn starts a login with rememberUser false through the contract, and the
        // prefix is passed along as given. A null or empty msisdn shows the invalid-msisdn dialog
        // instead.
        if (msisdn != null && !msisdn.isEmpty()) {
            ContactIdentifier recipient = new ContactIdentifier(msisdn, prefix);
            this.contract.startLogin(recipient, false);
            this.getView().enableButton();
        } else {
            this.getView().showInvalidMsisdn();
        }

    }

    @Override
    public void onSkip() {
        if (this.hasView()) {
            // The skip is tracked before the view acts on it.
            this.tracker.onLoginSkipped();
            this.getView().onSkipped();
        }

    }
}
