/*
 * Declares the screen operations the registration presenters call. They cover opening and closing
 * choice pickers, showing and hiding progress, errors and warnings per field name, success
 * messages and login outcomes. Field errors take a field key plus a string resource id, while
 * general errors take a Throwable.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface RegistrationFormView extends MvpView {

    /**
     * choices are every option for the field, and selected holds the entries already picked under
     * that name.
     */
    void showPicker(final String name, final List<ProfileEntry> choices, final List<ProfileEntry> selected);

    void dismissPicker();

    void showLoginError(final String email);

    void showLoggedIn();

    void showProgress();

    void showError(final Throwable e);

    void showResetSent();

    void hideProgress();

    void clearFieldError(final String name);

    void showFieldWarning(final String name);

    void showTitle(final int resId);

    void showSpinner();

    void showFieldError(final String name, int resId);

    void showFormError();

    void showSuccessMessage(final String message);

    void showCustomerInfo(final FormBinding formFields);

    void clearSelection();
}
