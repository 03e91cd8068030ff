/*
 * Shows one consent from Bundle arguments and posts the member's answer on the EventBus as an
 * AnswerEvent carrying the consent key. newInstance puts the key, title and text into the
 * arguments so they survive the fragment being recreated. The bus is injected in onCreate before
 * any button can be pressed, and onCreateView binds the views and the click listeners.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsSubcomponent;

/**
 * One consent of the acceptance flow: its title and text with yes and no buttons, which post the
 * answer on the event bus.
 */
public class ConsentPageFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and the reads in onCreateView and answer.
     */
    private static final String ARG_KEY = "consent_key";
    private static final String ARG_TITLE = "consent_title";
    private static final String ARG_DESCRIPTION = "consent_description";

    /**
     * Set by injectAdapterHolder in onCreate; used only when a button is tapped.
     */
    EventBus eventBus;

    /**
     * The page's fields go into arguments rather than fields of the fragment, so a fragment that
     * the system recreates still has them.
     */
    public static ConsentPageFragment newInstance(ConsentPage page) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, page.key);
        args.putString(ARG_TITLE, page.title);
        args.putString(ARG_DESCRIPTION, page.description);
        ConsentPageFragment fragment = new ConsentPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast requires the host activity to be a ComponentHolder of ConsentsSubcomponent; any
     * other activity throws ClassCastException here. The bus is injected before super.onCreate, as
     * the first step.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ComponentHolder<ConsentsSubcomponent>) getActivity()).getComponent().injectAdapterHolder(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_consents_acceptance_page, container, false);
        String title = getArguments().getString(ARG_TITLE);
        TextView titleView = view.findViewById(ViewIds.consent_title);
        titleView.setText(title);
        // A page made with a null title hides the title view instead of showing an empty line.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(ViewIds.consent_description)).setText(getArguments().getString(ARG_DESCRIPTION));
        view.findViewById(ViewIds.consents_button_yes).setOnClickListener(v -> answer(true));
        view.findViewById(ViewIds.consents_button_no).setOnClickListener(v -> answer(false));
        return view;
    }

    private void answer(boolean accepted) {
        // The key comes from the arguments, so the answer is tied to the consent the page was
        // created for, even after the fragment is recreated.
        eventBus.post(new AnswerEvent(getArguments().getString(ARG_KEY), accepted));
    }

    /**
     * What a page shows: the consent's key, its title (null for none) and its text.
     */
    public static class ConsentPage {
        public final String key;
        public final String title;
        public final String description;

        public ConsentPage(String key, String title, String description) {
            this.key = key;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Posted when the member answers a consent.
     */
    public static class AnswerEvent {
        public final String key;
        public final boolean accepted;

        public AnswerEvent(String key, boolean accepted) {
            this.key = key;
            this.accepted = accepted;
        }
    }
}
