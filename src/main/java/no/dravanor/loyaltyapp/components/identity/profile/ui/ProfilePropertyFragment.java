/*
 * Shows one profile property during a profile update, with entries and a required flag taken from
 * its argument Bundle. When the property is required, submitting an empty selection shows a toast
 * and nothing is submitted; when it is optional, a skip button is shown. The hosting activity must
 * be both a ComponentHolder and a ProfileUpdateView, since loadArguments, showProgress and
 * onSkipClicked cast getActivity() to those types. Save results come back through showSuccess,
 * showProgress and showError.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

public class ProfilePropertyFragment extends InterestsFragment implements PickerDialog<List<ProfileEntry>> {

    ThrowableMessageProvider errorFormatter;

    TextTransformer labelResolver;

    private TextView skipButton;

    private ProfileMembersInjector profileComponent;

    private String readBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String formatBundleName() {
        return labelResolver.transform(readBundleName());
    }

    /**
     * This is set from the arguments only in onCreateView; before then it stays false, so
     * submitSelection does not enforce the requirement.
     */
    private boolean required = false;

    /**
     * Stores the same arguments as ProfileInterestsFragment.newInstance, plus BUNDLE_REQUIRED.
     */
    public static ProfilePropertyFragment newInstance(
            ArrayList<ProfileEntry> entries,
            ArrayList<ProfileEntry> selection,
            String bundleName,
            boolean required) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_NAME", bundleName);
        bundle.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        bundle.putParcelableArrayList("BUNDLE_SELECTION", selection);
        bundle.putBoolean("BUNDLE_REQUIRED", required);
        ProfilePropertyFragment fragment = new ProfilePropertyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showRequiredError() {
        String message = getString(StringRes.identity_profile_update_property_required);
        ToastUtils.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSuccess() {
        // Uses the resolved field name, so labelResolver must already be injected.
        String text = getString(StringRes.identity_profile_update_property_invalid, formatBundleName());
        ToastUtils.showToast(getActivity(), text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showProgress() {
        // The listener is notified first, and then the activity, which must implement
        // ProfileUpdateView, is asked to show retry.
        notifySelectionListener();
        ((ProfileUpdateView)getActivity()).showRetry();
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToast(getActivity(), errorFormatter.toMessage(error), Toast.LENGTH_SHORT);
    }

    @Override
    protected void loadArguments() {
        // The component is cached after the first call and must be a ProfileMembersInjector.
        if (profileComponent == null) {
            profileComponent = (ProfileMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        profileComponent.injectProfileProperty(this);
    }

    @Override
    protected void submitSelection() {
        // This uses the inherited bundleName field, not the argument that readBundleName reads;
        // when that field is null, submitting does nothing at all.
        String bundleName = this.bundleName;
        if (bundleName != null) {
            // size() <= 0 is the empty case, so a required property with no checked items shows a
            // toast instead of submitting.
            if (required && adapter.getCheckedItems().size() <= 0) {
                showRequiredError();
            } else {
                ((DetailsSelectionView) getPresenter()).submitField(bundleName, adapter.getCheckedItems());
            }
        }
    }

    @Override
    public DetailsSelectionView createPresenter() {
        return profileComponent.getFormatter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_profile_update_interests, container, false);
        // If the BUNDLE_REQUIRED key is missing, it reads as false, so the property is treated as
        // optional.
        required = getArguments().getBoolean("BUNDLE_REQUIRED");
        skipButton = (TextView) rootView.findViewById(ViewIds.profile_update_page_skip_button);
        skipButton.setOnClickListener(SkipClickListener.create(this));
        // A required property hides the skip button with GONE, so the button takes no layout
        // space; an optional property shows it.
        if (required) {
            skipButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    public void onSkipClicked() {
        ((ProfileUpdateView)getActivity()).showSkipOption();
    }

    @Override
    public void setListener(ValueListener<List<ProfileEntry>> valueListener) {
        this.selectionListener = valueListener;
    }
}
