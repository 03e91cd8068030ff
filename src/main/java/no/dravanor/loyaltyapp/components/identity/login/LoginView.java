/*
 * Declares every screen update the login presenter can trigger, from field errors and the loading
 * state to navigation such as opening the terms or a magic link. Implementations decide how each
 * update is shown.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat;

public interface LoginView extends MvpView {
    void showCountryCodeOptions(List<MsisdnFormat> formats, MsisdnFormat current);

    void showMsisdnError();

    void showEmailError();

    void showPasswordError();

    void showError(MsisdnInput displayMessage);

    void enableButton();

    void hideLoading();

    void showErrorMessage(Throwable throwable);

    void showInvalidEmail();

    void showInvalidMsisdn();

    void showAccountCreated();

    void showPasswordField();

    void showEmailPanel();

    void showMagicLinkError(String email);

    void showPasswordResetSent();

    void openTerms();

    void onSkipped();

    /**
     * msisdnVerified comes from the LoginUserReady event handled by LoginPresenterImpl.
     */
    void onPasswordLoginSuccess(boolean msisdnVerified);

    void showPasswordSent();

    void openMagicLink(String email);
}
