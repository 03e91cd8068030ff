/*
 * Contract for the presenter of a selection screen: it stores available and preselected entries,
 * shows them on a RegistrationView and submits the entries chosen for a field.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.ui.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface DetailsSelectionView extends MvpPresenter<RegistrationView> {
	void setPreselectedValues(List<ProfileEntry> mobileInterestLabels);

	void showSelection();

	void submitField(String fieldName, List<ProfileEntry> selectedValues);

	void setAvailableValues(List<ProfileEntry> availableValues);
}
