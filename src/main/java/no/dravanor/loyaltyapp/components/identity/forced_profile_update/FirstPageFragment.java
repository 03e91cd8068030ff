/*
 * Opening page of the forced profile update, showing a continue button whose tap posts a start
 * event on an EventBus. On creation the fragment builds its dependency component, injects itself
 * through it, and exposes the component to others through getComponent. The eventBus field must be
 * filled by that injection before the button is tapped.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;

public class FirstPageFragment extends Fragment implements ComponentHolder<ProfileMembersInjector> {
    private ProfileMembersInjector presenter;

    Button continueButton;

    EventBus eventBus;

    private void bindViews(View v) {
        continueButton = (Button) v.findViewById(ViewIds.profile_update_first_page_button);
        // The listener reads eventBus only when the button is clicked, not when it is bound.
        continueButton.setOnClickListener(FirstPageClickListener.create(this));
    }

    public static FirstPageFragment newInstance() {
        return new FirstPageFragment();
    }

    @Override
    public ProfileMembersInjector getComponent() {
        return presenter;
    }

    protected void initPresenter() {
        // The component is built once and reused, but injection repeats on every call.
        if (presenter == null) {
            IdentityComponentImpl.Builder builder = IdentityComponentImpl.getInitialState();
            builder.identityCore(ComponentProvider.from(getActivity().getApplication()));
            builder.activityModule(new ActivityModule(getActivity()));
            presenter = builder.build();
        }
        presenter.injectForcedUpdate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are filled before any later
        // lifecycle step uses them.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached; the fragment framework adds the returned view to the
        // container.
        View v = inflater.inflate(LayoutRes.fragment_update_profile_first_page, container, false);
        bindViews(v);
        return v;
    }
}
