/*
 * Callbacks that MagicLinkLoginPresenter uses to move the login screen through its sending, error,
 * success and invalid-link states.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import app.ui.base.MvpView;

public interface MagicLinkLoginView extends MvpView {

    void showSendError(Throwable error);

    void showSending();

    void showLoginSuccess();

    void showInvalidLinkError();

    void navigateToLogin();
}
