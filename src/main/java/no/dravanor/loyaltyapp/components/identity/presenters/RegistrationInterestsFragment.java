/*
 * Interest step of registration. A successful save, or an empty interest list, sends the host
 * activity back to its registration form through showRegistrationForm. Rejections, errors and
 * session expiry are shown as toasts. onAttach checks that the activity is a RegistrationView2,
 * and both injection and the presenter come from the activity's RegistrationMembersInjector.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.app.Activity;
import android.widget.Toast;

import javax.inject.Inject;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView2;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public class RegistrationInterestsFragment extends InterestsFragment {
    @Inject
    ThrowableMessageProvider errorMapper;

    @Inject
    TextTransformer strings;

    private RegistrationMembersInjector component;

    @Override
    public void showProfileUpdated() {
        ( (RegistrationView2) getActivity()).showRegistrationForm();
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

        // Caches the component from the host, which must be a ComponentHolder returning a
        // RegistrationMembersInjector.
        if (this.component == null) {
            this.component = (RegistrationMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        component.injectMemberFields(this);
    }

    @Override
    public void showSessionExpired() {
        ToastUtils.showToastById(getActivity(), StringRes.session_expired, Toast.LENGTH_LONG);

    }

    @Override
    public InterestsPresenter createPresenter() {
        // Valid only after injectComponent has set component.
        return component.getProfilePresenter();
    }

    protected String getInterestsLabel() {
        return strings.transform("interests");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails at attach time with a RuntimeException when the host is not a
            // RegistrationView2, so the cast in showProfileUpdated cannot fail later.
            RegistrationView2 registrationView = (RegistrationView2) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }
}
