/*
 * Lists the user actions the login screen forwards to its presenter, which answers through
 * LoginView.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import app.ui.base.MvpPresenter;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void onForgotPassword();

    void onSkip();

    void onCreateAccount(String msisdn, String prefix);

    void onRetry();

    void logIn(String email, String password, boolean rememberMe);
}
