/*
 * Operations the interest presenters drive on the screen: showing the lists and the selection,
 * toggling the loading state, and reporting success, rejection, errors and session expiry.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import app.ui.base.MvpView;

public interface InterestsView extends MvpView
{
    void showProfileUpdated();

    void showInvalidInterests();

    void showLoading();

    void showError(Throwable e);

    void showSessionExpired();

    void showInterests(List<Interest> interests);

    void showSelectedInterests(List<Interest> interests);

    void hideLoading();
}
