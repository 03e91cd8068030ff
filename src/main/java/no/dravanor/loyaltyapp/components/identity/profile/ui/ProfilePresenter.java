/*
 * Keeps the available and preselected profile entries and pushes them to the attached
 * RegistrationView. Submitted selections go to the custom-fields interactor. The interactor's
 * results come back as sticky EventBus events and become view calls. attachView registers for
 * events and detachView unregisters, so the two must be called as a pair.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import java.util.List;

import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilePresenter extends WeakViewPresenter<RegistrationView>
        implements DetailsSelectionView {

    private CustomFieldsView profileInteractor;
    private EventBus eventBus;

    private List<ProfileEntry> entries;
    private List<ProfileEntry> selection;

    public ProfilePresenter(CustomFieldsView profileInteractor,
                            EventBus eventBus) {
        this.profileInteractor = profileInteractor;
        this.eventBus = eventBus;
    }

    @Override
    public void setPreselectedValues(List<ProfileEntry> selectedValues) {
        selection = selectedValues;
    }

    @Override
    public void attachView(RegistrationView view) {
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void showSelection() {
        // selection stays null until setPreselectedValues is called, and it is handed over
        // unchanged.
        if (hasView()) {
            getView().showSelectedFields(selection);
        }
    }

    @Override
    public void submitField(String fieldName, List<ProfileEntry> selection) {
        // With no view attached, the save itself is skipped, not just the update of the view.
        if (hasView()) {
            profileInteractor.saveCustomFields(fieldName, selection);
            getView().showSubmitButton();
        }
    }

    @Override
    public void setAvailableValues(List<ProfileEntry> availableValues) {
        // The values are stored even when no view is attached, but a view receives them here only
        // if one is attached now.
        entries = availableValues;
        if (hasView()) {
            getView().showAvailableFields(entries);
        }
    }

    @Override
    public void detachView(boolean active) {
        super.detachView(active);
        eventBus.unregister(this);
    }

    /**
     * Because the subscription is sticky, the last event of this type already posted is delivered
     * again on register, so a result that came in while detached still reaches the view, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CustomFieldsView.CustomFieldsBadRequest event) {
        if (hasView()) {
            getView().hideProgress();
            // A bad request ends in the view's showSuccess, which in the profile fragments shows
            // the invalid-value toast.
            getView().showSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CustomFieldsView.CustomFieldsFailed event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CustomFieldsView.CustomFieldsSaved event) {
        if (hasView()) {
            getView().hideProgress();
            // A saved result ends in showProgress, which in the profile fragments notifies the
            // selection listener.
            getView().showProgress();
        }
    }
}
