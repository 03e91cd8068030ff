/*
 * Fragment for the registration choices, created by newInstance from a name and two ProfileEntry
 * lists stored in its arguments bundle. loadArguments fetches the injector component from the
 * hosting activity, which must be a ComponentHolder, and injects errorMapper and nameFormatter.
 * createPresenter takes its presenter from that same component, so it relies on loadArguments
 * having set component first. onAttach requires the activity to implement RegistrationView2.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public class RegistrationFragment extends InterestsFragment {

    /**
     * Injected; turns a Throwable into the text showError toasts.
     */
    ThrowableMessageProvider errorMapper;
    /**
     * Injected; formats the bundle name used in showSuccess.
     */
    TextTransformer nameFormatter;

    /**
     * Cached on the first loadArguments; while still null, createPresenter throws
     * NullPointerException.
     */
    private RegistrationMembersInjector component;

    /**
     * Reads the name stored by newInstance, so the fragment must have been built through
     * newInstance for getArguments() to be non-null.
     */
    private String getBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String getFormattedName() {
        return nameFormatter.transform(getBundleName());
    }

    /**
     * The name, options and current selection are stored under BUNDLE_NAME, BUNDLE_ENTRIES and
     * BUNDLE_SELECTION; the lists are ArrayLists because putParcelableArrayList takes that type.
     */
    public static RegistrationFragment newInstance(final ArrayList<ProfileEntry> entryOptions,
        final ArrayList<ProfileEntry> interests,
        final String name) {
        final Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_NAME", name);
        arguments.putParcelableArrayList("BUNDLE_ENTRIES", entryOptions);
        arguments.putParcelableArrayList("BUNDLE_SELECTION", interests);

        final RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showSuccess() {
        // Toasts a short message built from the formatted name.
        ToastUtils.showToast(getActivity(), getString(StringRes.interests_invalid, getFormattedName()), Toast.LENGTH_SHORT);
    }

    @Override
    public void showProgress() {
        getActivity().onBackPressed();
    }

    @Override
    public void showError(final Throwable e) {
        ToastUtils.showToast(getActivity(), errorMapper.toMessage(e), Toast.LENGTH_SHORT);
    }

    /**
     * The component is looked up once and reused, but injection into this fragment runs on every
     * call.
     */
    @Override
    protected void loadArguments() {
        if (component == null) {
            component = (RegistrationMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        component.injectRegistrationFields(this);
    }

    @Override
    public DetailsSelectionView createPresenter() {
        return component.getRegistrationPresenter();
    }

    /**
     * Casts the activity only to check its type. A ClassCastException is printed and rethrown as
     * RuntimeException, so attaching to any other activity fails at once.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            final RegistrationView2 listener = (RegistrationView2) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }
}
