/*
 * Contract the hosting activity must implement, as RegistrationFragment.onAttach checks: pickers,
 * returning to the form, field errors and hiding the keyboard.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface RegistrationView2 extends MvpView {
    void showPicker(String name, List<ProfileEntry> choices, List<ProfileEntry> selected);

    void showRegistrationForm();

    void showFieldError(String field);

    void hideKeyboard();
}
