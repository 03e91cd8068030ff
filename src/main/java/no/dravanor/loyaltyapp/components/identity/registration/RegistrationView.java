package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

/**
 * View that shows the field choices and reports the progress of a save.
 */
public interface RegistrationView extends MvpView {
	void showSelectedFields(List<ProfileEntry> selectedValues);

	void showProgress();

	void showSuccess();

	void hideProgress();

	void showError(Throwable throwable);

	void showSubmitButton();

	void showAvailableFields(List<ProfileEntry> availableValues);
}
