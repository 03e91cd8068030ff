package no.dravanor.loyaltyapp.components.identity.magicLink;

import app.ui.base.MvpView;

/**
 * View for second step of magic link login
 */
public interface MagicLinkSecondView extends MvpView {
    /**
     * Hides the form and shows progress while a request is in flight.
     */
    void showLoading();

    void showContent();

    void showError(Throwable error);
}
