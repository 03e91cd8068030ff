/*
 * Shows the interests for one named profile field from its argument Bundle and reports save
 * outcomes as short toasts. loadArguments takes the hosting activity's component, which supplies
 * the presenter through createPresenter. showSuccess and showError only show toasts. showProgress
 * shows a confirmation toast and then notifies the inherited selection listener set through
 * setListener.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

public class ProfileInterestsFragment extends InterestsFragment implements PickerDialog<List<ProfileEntry>> {

    ThrowableMessageProvider errorFormatter;

    TextTransformer labelResolver;

    private ProfileMembersInjector profileComponent;

    /**
     * This needs arguments created by newInstance; a fragment created without arguments gets null
     * from getArguments() and fails here.
     */
    private String readBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    /**
     * labelResolver must already be injected, so this works only after loadArguments has run.
     */
    private String formatBundleName() {
        return labelResolver.transform(readBundleName());
    }

    /**
     * The lists are ArrayLists because Bundle stores parcelable lists only in that form, and
     * ProfileEntry being Parcelable lets them go under BUNDLE_ENTRIES and BUNDLE_SELECTION.
     */
    public static ProfileInterestsFragment newInstance(ArrayList<ProfileEntry> entries,
                                                       ArrayList<ProfileEntry> selection,
                                                       String bundleName) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_NAME", bundleName);
        bundle.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        bundle.putParcelableArrayList("BUNDLE_SELECTION", selection);
        ProfileInterestsFragment fragment = new ProfileInterestsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSuccess() {
        // Fills the interests_invalid message with the resolved field name.
        String text = getString(StringRes.interests_invalid, formatBundleName());
        ToastUtils.showToast(getActivity(), text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showProgress() {
        // The profile_updated toast appears first, and then the inherited listener is told about
        // the selection.
        String message = getString(StringRes.profile_updated);
        ToastUtils.showToast(getActivity(), message, Toast.LENGTH_SHORT);
        notifySelectionListener();
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToast(getActivity(), errorFormatter.toMessage(error), Toast.LENGTH_SHORT);
    }

    @Override
    protected void loadArguments() {
        // The component is looked up once and cached; the activity must implement ComponentHolder
        // and return a ProfileMembersInjector, or the casts throw ClassCastException.
        if (profileComponent == null) {
            profileComponent = (ProfileMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        profileComponent.injectProfileInterests(this);
    }

    @Override
    public DetailsSelectionView createPresenter() {
        return profileComponent.getFormatter();
    }

    @Override
    public void setListener(ValueListener<List<ProfileEntry>> valueListener) {
        this.selectionListener = valueListener;
    }
}
