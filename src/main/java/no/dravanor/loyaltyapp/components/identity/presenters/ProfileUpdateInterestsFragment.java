/*
 * Interest step of a forced profile update, which hands navigation back to the host activity. A
 * successful save, or an empty interest list, calls the activity's showRetry, and the skip link
 * calls showSkipOption. onAttach requires the activity to implement ProfileUpdateView so those
 * casts hold. Rejections, errors and session expiry are shown as toasts, and both injection and
 * the presenter come from the activity's ProfileMembersInjector.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public class ProfileUpdateInterestsFragment extends InterestsFragment {

    @Inject
    ThrowableMessageProvider errorMapper;

    @Inject
    TextTransformer strings;

    private TextView skipButton;

    private ProfileMembersInjector component;

    /**
     * Success shows no toast; control passes to the activity.
     */
    @Override
    public void showProfileUpdated() {
        ((ProfileUpdateView) getActivity()).showRetry();
    }

    @Override
    public void showInvalidInterests() {
        ToastUtils.showToast(getActivity(), getString(StringRes.interests_invalid, getInterestsLabel()), Toast.LENGTH_SHORT);

    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.showToast(getActivity(), errorMapper.toMessage(e), Toast.LENGTH_SHORT);

    }

    @Override
    protected void injectComponent() {

        if (this.component == null) {
            // The activity must implement ComponentHolder and provide a ProfileMembersInjector;
            // otherwise these casts throw.
            this.component = (ProfileMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        component.injectSkipInterestsHandler(this);
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastById(getActivity(), StringRes.session_expired, Toast.LENGTH_LONG);

    }

    @Override
    public InterestsPresenter createPresenter() {
        // Needs component from injectComponent, which must run first.
        return component.getLocale();
    }

    protected String getInterestsLabel() {
        return strings.transform("interests");
    }

    public void skipInterests() {
        (( ProfileUpdateView) getActivity()).showSkipOption();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast acts as a check at attach time: a host that is not a ProfileUpdateView
            // fails here with a RuntimeException instead of later in showProfileUpdated or
            // skipInterests.
            ProfileUpdateView navigateMainViewListener = (ProfileUpdateView) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses its own layout, which adds a skip link; it must still contain the list and submit
        // ids that the base class binds.
        View v = inflater.inflate(LayoutRes.fragment_profile_update_interests, container, false);
        skipButton = (TextView) v.findViewById(ViewIds.profile_update_page_skip_button);
        // The listener calls skipInterests on this fragment.
        skipButton.setOnClickListener(SkipClickListener.create(this));
        return v;
    }

}
