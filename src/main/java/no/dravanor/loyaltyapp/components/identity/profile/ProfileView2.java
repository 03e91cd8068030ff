/*
 * Display operations ProfilePresenter3 drives: progress and content visibility, errors as
 * Throwables, resource ids or per-field messages, dialogs for pickers, dates and interests, and
 * the form binding passed in through showConsents.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface ProfileView2 extends MvpView {

    void showInterestPicker();

    void showMultiChoice(String key, List<ProfileEntry> options, List<ProfileEntry> current);

    void showProfileForm();

    void showProgress();

    void showError(Throwable throwable);

    void showContent();

    void hideProgress();

    void showDatePicker();

    void showMessage(String message);

    void showValidationError(String message);

    void showErrorRes(int id);

    void showGuestContent();

    /**
     * The key names the form field that the resource message attaches to; the presenter passes a
     * mapped error's message, or "email", here.
     */
    void showFieldErrorRes(String key, int id);

    void showSaved();

    void showConsents(FormBinding handler);

    void hideContent();

    void showNoResults();

}
