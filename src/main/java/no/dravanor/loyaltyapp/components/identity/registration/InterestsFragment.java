/*
 * Base screen for picking interests from a checkable list and submitting the choice to the
 * presenter. onCreate first lets a subclass read its own arguments, then takes the bundle name,
 * preselected entries and available entries from the fragment arguments. On a fresh view these are
 * handed to the presenter, which is then asked to show the selection. The adapter exists only
 * after showAvailableFields, so the methods that read checked items depend on that call coming
 * first. Available and checked fields are also copied into the view state so they can be restored
 * after recreation.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import app.ui.base.BaseViewStateFragment;
import app.resources.ButtonStateUtils;
import no.dravanor.loyaltyapp.components.identity.CheckableItemAdapter;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public abstract class InterestsFragment extends BaseViewStateFragment<RegistrationView, DetailsSelectionView>
        implements RegistrationView, View.OnClickListener {

    /**
     * Bound in bindViews from the inflated layout and null before onViewCreated.
     */
    ListView interestList;
    Button submitButton;

    /**
     * Created in showAvailableFields and null until then.
     */
    protected CheckableItemAdapter adapter;

    /**
     * Optional; notifySelectionListener does nothing while it is unset.
     */
    protected ValueListener<List<ProfileEntry>> selectionListener;

    /**
     * Read from the "BUNDLE_NAME" argument; used as the field name on submit and as the tag passed
     * to the listener.
     */
    protected String bundleName;
    protected ArrayList<ProfileEntry> selectedInterests;
    protected ArrayList<ProfileEntry> entries;

    private void bindViews(View view) {
        interestList = (ListView) view.findViewById(ViewIds.interest_list);
        submitButton = (Button) view.findViewById(ViewIds.submit);
        // The fragment handles the click itself in onClick.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void showSelectedFields(List<ProfileEntry> selectedFields) {
        // Needs the adapter, so showAvailableFields must already have run; the checks are also
        // recorded in the view state.
        adapter.setCheckedItems(selectedFields);
        getViewState().setSelectedFields(selectedFields);
    }

    @Override
    public RestorableViewState<RegistrationView> createViewState() {
        return new RegistrationViewState();
    }

    @Override
    public RegistrationViewState getViewState() {
        // The cast holds because createViewState always supplies a RegistrationViewState.
        return (RegistrationViewState) viewState;
    }

    @Override
    public void showSubmitButton() {
        ButtonStateUtils.enableButton(submitButton);
    }

    /**
     * Called at the start of onCreate, before the shared arguments are read.
     */
    protected abstract void loadArguments();

    protected void notifySelectionListener() {
        if (selectionListener != null) {
            selectionListener.onValueSelected(adapter.getCheckedItems(), bundleName);
        }
    }

    @Override
    public void hideProgress() {
        // Enables the submit button again now that the request is no longer in progress.
        ButtonStateUtils.enableButton(submitButton);
    }

    /**
     * Sends the checked items under bundleName; without a bundle name nothing is sent.
     */
    protected void submitSelection() {
        if (bundleName != null) {
            getPresenter().submitField(bundleName, adapter.getCheckedItems());
        }
    }

    @Override
    public void showAvailableFields(List<ProfileEntry> availableFieldList) {
        // The list is copied, so the adapter does not share the caller's list.
        adapter = new CheckableItemAdapter(getActivity(), LayoutRes.fragment_profile_interests_item, new ArrayList<>(availableFieldList));
        interestList.setAdapter(adapter);
        // Item clicks are routed to a listener built by the adapter itself.
        interestList.setOnItemClickListener(adapter.createItemClickListener());
        getViewState().setAvailableFields(availableFieldList);
    }

    /**
     * Empty hook with no behaviour here.
     */
    public void onInterestsEmpty() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.submit) {
            submitSelection();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        // getArguments() must be non-null, so the fragment must be created with an arguments
        // bundle.
        bundleName = getArguments().getString("BUNDLE_NAME");
        selectedInterests = getArguments().getParcelableArrayList("BUNDLE_SELECTION");
        entries = getArguments().getParcelableArrayList("BUNDLE_ENTRIES");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_profile_interests, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            // Saves the current checks into the view state before the base class saves; skipped
            // when no list has been shown yet.
            getViewState().setSelectedFields(adapter.getCheckedItems());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, so they are already set by the time the base
        // class runs.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation; after recreation the presenter is not seeded again.
        if (savedInstanceState == null) {
            getPresenter().setAvailableValues(entries);
            getPresenter().setPreselectedValues(selectedInterests);
            getPresenter().showSelection();
        }
    }
}
