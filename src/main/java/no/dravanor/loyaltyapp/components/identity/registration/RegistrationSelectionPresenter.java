/*
 * Keeps available and preselected entries for a selection screen and pushes them to the attached
 * RegistrationView. A submission shows progress and posts CustomFieldsSaved on the event bus.
 * While a view is attached the presenter also subscribes to CustomFieldsSaved and
 * CustomFieldsFailed, hiding progress and showing either success or the error. Because it is
 * registered, its own posted CustomFieldsSaved is delivered to its onEvent too.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationSelectionPresenter extends WeakViewPresenter<RegistrationView> implements DetailsSelectionView {
	private List<ProfileEntry> availableValues;
	private List<ProfileEntry> preselectedValues;
	private EventBus eventBus;

	public RegistrationSelectionPresenter(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	public void setPreselectedValues(List<ProfileEntry> mobileInterestLabels) {
		this.preselectedValues = mobileInterestLabels;
	}

	@Override
	public void attachView(RegistrationView view) {
		super.attachView(view);
		// The view starts with any values already stored, or an empty list of choices until
		// setAvailableValues supplies the real ones.
		this.getView().showAvailableFields(this.availableValues != null ? this.availableValues : new ArrayList());
		this.eventBus.register(this);
	}

	@Override
	public void showSelection() {
		// Shows the stored preselection, so setPreselectedValues must be called first for anything
		// to appear.
		if (this.hasView()) {
			this.getView().showSelectedFields(this.preselectedValues);
		}
	}

	@Override
	public void submitField(String field, List<ProfileEntry> selectedValues) {
		if (this.hasView()) {
			this.getView().showProgress();
			this.eventBus
					.post(new CustomFieldsView.CustomFieldsSaved(field, selectedValues));
		}
	}

	@Override
	public void setAvailableValues(List<ProfileEntry> availableValues) {
		// Stored even without a view so the next attachView can show it.
		this.availableValues = availableValues;
		if (this.hasView()) {
			this.getView().showAvailableFields(availableValues);
		}
	}

	@Override
	public void detachView(boolean retainInstance) {
		// Unregisters after the base detach; no saved or failed events reach this presenter until
		// a view is attached again.
		super.detachView(retainInstance);
		this.eventBus.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CustomFieldsView.CustomFieldsSaved event) {
		if (this.hasView()) {
			this.getView().hideProgress();
			this.getView().showSuccess();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CustomFieldsView.CustomFieldsFailed event) {
		if (this.hasView()) {
			this.getView().hideProgress();
			this.getView().showError(event.error);
		}
	}
}
