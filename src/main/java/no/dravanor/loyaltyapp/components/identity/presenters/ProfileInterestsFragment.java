/*
 * Profile-screen variant of the interest fragment, which reports save results as toasts. Injection
 * goes through the hosting activity's component, which also supplies the presenter, so
 * injectComponent must run before createPresenter. The interests label in the rejection message
 * comes from the injected TextTransformer.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.widget.Toast;

import javax.inject.Inject;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public class ProfileInterestsFragment extends InterestsFragment
{
    @Inject
    TextTransformer strings;

    @Inject
    ThrowableMessageProvider errorMapper;

    private ProfileMembersInjector component;

    @Override
    public void showProfileUpdated()
    {
        ToastUtils.showToast(getActivity(), getString(StringRes.profile_updated), Toast.LENGTH_SHORT);
    }

    @Override
    public void showInvalidInterests()
    {
        ToastUtils.showToast(getActivity(), getString(StringRes.interests_invalid, getInterestsLabel()), Toast.LENGTH_SHORT);
    }

    @Override
    public void showError(Throwable e)
    {
        ToastUtils.showToast(getActivity(), errorMapper.toMessage(e), Toast.LENGTH_SHORT);
    }

    @Override
    protected void injectComponent()
    {
        // Caches the component. The activity must implement ComponentHolder and return a
        // ProfileMembersInjector, or these casts throw.
        if (component == null)
        {
            component = (ProfileMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        component.injectInterestsErrorHandler(this);
    }

    @Override
    public void showSessionExpired()
    {
        ToastUtils.showToastById(getActivity(), StringRes.session_expired, Toast.LENGTH_LONG);
    }

    @Override
    public InterestsPresenter createPresenter()
    {
        // Depends on component having been set by injectComponent.
        return component.getDefaultValue();
    }

    protected String getInterestsLabel()
    {
        return strings.transform("interests");
    }
}
