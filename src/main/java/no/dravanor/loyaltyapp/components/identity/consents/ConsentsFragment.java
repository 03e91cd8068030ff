/*
 * Shows the first consents-acceptance page and posts a ConsentsContinueEvent on the EventBus when
 * its continue button is pressed. In onCreate it builds a ConsentsComponent once, from the
 * application-level provider and an ActivityModule for the host activity, and uses it to inject
 * the bus. onCreateView then inflates the layout, wires the button and tints the two images. The
 * component is exposed through ComponentHolder so other code can reach the same graph.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.ColorResources;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsSubcomponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;

public class ConsentsFragment extends Fragment
        implements ComponentHolder<ConsentsSubcomponent> {
    private Button continueButton;

    private ConsentsSubcomponent component;
    /**
     * Package-private so ConsentsFragmentMembersInjector can assign it; it stays null until
     * injectDependencies has run.
     */
    EventBus eventBus;

    public ConsentsFragment() {
    }

    /**
     * Requires the inflated layout to contain the button and both image ids, and the fragment to
     * be attached, since the colors are resolved through getActivity().
     */
    private void bindViews(View view) {
        continueButton = (Button) view.findViewById(ViewIds.consents_continue);
        continueButton.setOnClickListener(ConsentsContinueClickListener.create(ConsentsFragment.this));
        ImageView lockView = (ImageView) view.findViewById(ViewIds.consent_pic_lock);
        ImageView starsView = (ImageView) view.findViewById(ViewIds.consent_pic_stars);

        DrawableCompat.setTint(lockView.getDrawable(), ContextCompat.getColor(getActivity(), ColorResources.identity_consents_lock_color));
        DrawableCompat.setTint(starsView.getDrawable(), ContextCompat.getColor(getActivity(), ColorResources.identity_consents_stars_color));
    }

    public static ConsentsFragment newInstance() {
        return new ConsentsFragment();
    }

    /**
     * The fragment does not act on the press itself; whatever subscribes to ConsentsContinueEvent
     * on the injected bus decides what happens next.
     */
    void continueClicked(View view) {
        eventBus.post(new ConsentsContinueEvent());
    }

    @Override
    public ConsentsSubcomponent getComponent() {
        return component;
    }

    protected void injectDependencies() {
        // The component is built only on the first call. Later calls reuse the same graph and only
        // re-run injection.
        if (component == null) {
            ConsentsComponent.Builder builder = ConsentsComponent.builder();
            // The builder methods are used as named: consentsModule receives the application's
            // component provider, and appComponent receives the activity module.
            builder.consentsModule(ComponentProvider.from(getActivity().getApplication()));
            builder.appComponent(new ActivityModule(getActivity()));
            component = builder.build();
        }

        component.injectConsentsFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so eventBus is set before the rest of the fragment
        // lifecycle proceeds.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutRes.fragment_first_consents_acceptance_page, container, false);
        bindViews(view);
        return view;
    }
}
