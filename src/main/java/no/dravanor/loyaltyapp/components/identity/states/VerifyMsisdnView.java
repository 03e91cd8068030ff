/*
 * Callbacks that VerifyMsisdnPresenter uses to report loading, success, expired links, errors and
 * completion to the screen.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import app.ui.base.MvpView;

public interface VerifyMsisdnView extends MvpView {

    void showLoading();

    void showVerified();

    void showLinkExpired();

    void showError(Throwable error);

    void finishVerification();
}
