/*
 * Connects the login screen to two flows: a member check by number, which can lead to a one-time
 * password or to registration, and a login started with the stored password. Input goes through
 * the number parser, then to the member check contract or the login contract. Results come back as
 * bus events, each handled on the main thread by hiding the loading state and showing a matching
 * view state. Bus registration lasts from attachView to detachView, and the event handlers skip
 * view updates when no view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;

import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginViewPresenter extends WeakViewPresenter<LoginView> implements LoginPresenter {

    public LoginViewPresenter(MsisdnParser credentialValidator, LoginContract loginContract, LoginFlowContract memberCheckContract, EventBus eventBus, AccountTracker analytics, boolean showVerificationRequired) {
        this.credentialValidator = credentialValidator;
        this.loginContract = loginContract;
        this.memberCheckContract = memberCheckContract;
        this.eventBus = eventBus;
        this.analytics = analytics;
        // Stored as isWidget; when true, the RegisterRequired and VerifyRequired handlers also
        // show the password-sent state.
        isWidget = showVerificationRequired;
    }

    @Override
    public void logIn(String email, String password, boolean showDialog) {
        // A null result means the input did not parse; an empty email then gets the missing-number
        // error and anything else the invalid-number error.
        MsisdnInput result = credentialValidator.parse(email, password);
        if (hasView()) {
            if (result != null) {
                getView().enableButton();
                this.password = password;
                // showDialog is passed as the member check's second flag, which
                // MemberCheckPresenter keeps as allowRegistration.
                memberCheckContract.checkMember(result, showDialog);
            } else if (email.isEmpty()) {
                getView().showMsisdnError();
            } else {
                getView().showInvalidMsisdn();
            }
        }
    }

    @Override
    public void attachView(LoginView view) {
        // Tracked before the view attaches, and bus registration follows, so no event is handled
        // before there is a view to update.
        analytics.onLoginOpen();
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void onRetry() {
        getView().showCountryCodeOptions(credentialValidator.getSupportedFormats(), credentialValidator.getDefaultFormat());
    }

    private final MsisdnParser credentialValidator;
    private final LoginContract loginContract;
    private final LoginFlowContract memberCheckContract;
    private final EventBus eventBus;
    private boolean isWidget;
    private final AccountTracker analytics;
    // Kept from the last accepted input, reused when the one-time password is submitted
    private String password;

    @Override
    public void detachView(boolean isChangingConfigurations) {
        super.detachView(isChangingConfigurations);
        // Unregistered after the view detaches so later events stop reaching this presenter;
        // analytics are flushed last.
        eventBus.unregister(this);
        analytics.flush();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginSucceeded data) {
        // LoginSucceeded is posted by TokenLoginPresenter.onUnauthorized, so it is tracked as a
        // failed login and shown as a password error.
        if (hasView()) {
            analytics.onLoginFailed();
            getView().hideLoading();
            getView().showPasswordError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginFailure error) {
        if (hasView()) {
            getView().hideLoading();
            getView().showErrorMessage(error.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginUserReady result) {
        // Recorded even with no view attached and before the setupRequired check.
        analytics.onLoginSuccessGuest(result.memberId);
        // setupRequired holds the keep-signed-in flag given to startLogin; when true, the loading
        // state is left as it is and the view is not told of success. onCreateAccount passes
        // false, so its logins reach the view.
        if (result.setupRequired) {
            return;
        }
        if (hasView()) {
            getView().hideLoading();
            getView().onPasswordLoginSuccess(result.msisdnVerified);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlowContract.InvalidCredentials data) {
        if (hasView()) {
            getView().hideLoading();
            getView().showInvalidMsisdn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlowContract.LoginAccepted data) {
        if (hasView()) {
            getView().hideLoading();
            // A one-time password was sent for an existing member, so the password field is
            // revealed.
            getView().showPasswordSent();
            getView().showPasswordField();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlowContract.LoginError data) {
        if (hasView()) {
            getView().hideLoading();
            getView().showErrorMessage(data.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlowContract.RegisterRequired data) {
        if (hasView()) {
            getView().hideLoading();
            // Passes the parsed credentials to the view; VerifyRequired below makes the same call.
            getView().showError(data.credentials);
            if (isWidget) {
                getView().showPasswordSent();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlowContract.VerifyRequired data) {
        if (hasView()) {
            getView().hideLoading();
            getView().showError(data.credentials);
            if (isWidget) {
                getView().showPasswordSent();
            }
        }
    }

    @Override
    public void onForgotPassword() {
        if (hasView()) {
            getView().openTerms();
        }
    }

    @Override
    public void onCreateAccount(String email, String phone) {
        // Without a password stored by an accepted logIn there is nothing to log in with, so the
        // call is ignored.
        if (password == null) {
            return;
        }
        // The number is parsed again with the stored password, and the phone argument goes into
        // the ContactIdentifier alongside the parsed credentials.
        MsisdnInput credentials = credentialValidator.parse(email, password);
        if (hasView()) {
            if (credentials != null) {
                loginContract.startLogin(new ContactIdentifier(credentials, phone), false);
                getView().enableButton();
            } else {
                getView().showInvalidMsisdn();
            }
        }
    }

    @Override
    public void onSkip() {
        if (hasView()) {
            analytics.onLoginSkipped();
            getView().onSkipped();
        }
    }
}
