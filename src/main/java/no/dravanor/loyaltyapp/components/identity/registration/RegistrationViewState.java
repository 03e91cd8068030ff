package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.shared.android.kit.mvp.viewstate.SavableViewState;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

/**
 * Keeps the available and selected field lists across state saving under the keys "available" and
 * "selected".
 */
public class RegistrationViewState implements SavableViewState<RegistrationView> {
	private ArrayList<ProfileEntry> selectedFields = new ArrayList<>();
	private ArrayList<ProfileEntry> availableFields = new ArrayList<>();

	@Override
	public void saveState(Bundle bundle) {
		bundle.putParcelableArrayList("available", this.availableFields);
		bundle.putParcelableArrayList("selected", this.selectedFields);
	}

	@Override
	public com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState restoreState(Bundle bundle) {
		this.loadFromBundle(bundle);
		return this;
	}

	@Override
	public void bindView(RegistrationView view, boolean freshRestore) {
		view.showAvailableFields(this.availableFields);
		view.showSelectedFields(this.selectedFields);
	}

	public SavableViewState<RegistrationView> loadFromBundle(Bundle bundle) {
		// Replaces the lists with those from the bundle; if a key is missing they become null, and
		// the setters below would then throw.
		this.availableFields = bundle.getParcelableArrayList("available");
		this.selectedFields = bundle.getParcelableArrayList("selected");
		return this;
	}

	public void setAvailableFields(List<ProfileEntry> availableValues) {
		// Copies the given entries, so later changes to the caller's list do not affect the saved
		// state.
		this.availableFields.clear();
		this.availableFields.addAll(availableValues);
	}

	public void setSelectedFields(List<ProfileEntry> selectedValues) {
		this.selectedFields.clear();
		this.selectedFields.addAll(selectedValues);
	}
}
