/*
 * Shows one page of the forced profile update flow and reports what the user does over the event
 * bus. The static factory picks the page type from a ProfileUpdateModel: field pages get this
 * fragment, and group pages get an interests fragment or a property-list fragment. onCreate runs
 * injection and reads the model from the arguments before onCreateView binds the views, because
 * binding reads model.required; onResume then builds the form from model.properties. Continue
 * validates the form and posts a ProfileUpdateDetails, Skip posts a NextPageEvent, and
 * ProfileUpdatePresenter subscribes to both events.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfilePropertyFragment;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;

import org.greenrobot.eventbus.EventBus;

public class ProfileUpdateFragment extends Fragment implements ComponentHolder<ProfileMembersInjector> {

    /**
     * Stays null until the first onResume calls showForm, so onPause and onResume check for null
     * before using it.
     */
    IdentityFormManager form;
    ProfileUpdateModel model;
    ViewGroup fieldContainer;
    Button submitButton;
    TextView skipButton;
    TextView descriptionView;

    /**
     * These six fields are expected to be filled by the injection call in injectDependencies;
     * onCreate uses formBuilder straight after that call.
     */
    EventBus eventBus;
    FormNavigator profileRepository;
    FormBuilder formControllerFactory;
    ThrowableMessageProvider toaster;
    FormConfig profileComponent;
    ProfileFormLoader formBuilder;

    private ProfileMembersInjector component;
    /**
     * Built in showForm together with form; getPersonalDetails uses it to turn the current form
     * values into a ProfilePersonalDetails.
     */
    FormBinding<ProfilePersonalDetails> personalDetailsHolder;

    /**
     * Only the field-page branch attaches the arguments Bundle holding the model. The interests
     * fragment gets no arguments, and the other group pages receive their data through
     * ProfilePropertyFragment.newInstance.
     */
    public static Fragment newInstance(ProfileUpdateModel model, int currentPage) {
        Bundle args = new Bundle();
        args.putSerializable("profile_update_page_model", model);
        Fragment profileUpdateFragment;
        if (!model.isGroup) {
            profileUpdateFragment = new ProfileUpdateFragment();
            profileUpdateFragment.setArguments(args);
        } else {
            if (model.groupName.equals("interests")) {
                timber.log.Timber.d("Interest show");
                profileUpdateFragment = new ProfileUpdateInterestsFragment();
            } else {
                // groupItems is copied into a new ArrayList, and an empty list is passed as the
                // second argument.
                profileUpdateFragment = ProfilePropertyFragment.newInstance(
                        new ArrayList<ProfileEntry>(model.groupItems),
                        new ArrayList<>(),
                        model.groupName,
                        model.required
                );
            }
        }
        return profileUpdateFragment;
    }

    private void bindViews(View view) {
        fieldContainer = view.findViewById(ViewIds.fields);
        submitButton = view.findViewById(ViewIds.profile_update_page_button);
        skipButton = view.findViewById(ViewIds.profile_update_page_skip_button);
        descriptionView = view.findViewById(ViewIds.profile_update_page_description);

        // A required page hides Skip, so the user can leave it only by submitting valid values.
        if (model.required) {
            descriptionView.setText(getString(StringRes.identity_profile_update_required_page_description));
            skipButton.setVisibility(View.GONE);
        } else {
            descriptionView.setText(getString(StringRes.identity_profile_update_non_required_page_description));
            skipButton.setVisibility(View.VISIBLE);
        }

        // The two listeners route clicks to onContinueClick and onSkipClick.
        submitButton.setOnClickListener(FirstButtonClickListener.create(this));
        skipButton.setOnClickListener(SecondButtonClickListener.create(this));
    }

    /** Submit: the page's fields are checked, then sent. */
    void onContinueClick(View v) {
            // The form is reset and validated on every press. On failure, only the first invalid
            // field is shaken and focused, and nothing is posted.
            form.reset();
            form.validate();
            if (form.isValid()) {
                // The presenter submits only these keys, so a page sends just the properties it
                // showed.
                ArrayList<String> fieldNames = new ArrayList<>(model.properties.keySet());
                eventBus.post(new ProfileUpdateDetails(getPersonalDetails(form), fieldNames));
            } else {
                shakeField(form.getFirstInvalid().getFieldName());
            }
    }

    /** Skip: on to the next page. */
    void onSkipClick(View v) {
        // The presenter moves to the next pager position, or marks the flow completed if this was
        // the last page.
        eventBus.post(new NextPageEvent());
    }

    final ProfilePersonalDetails getPersonalDetails(IdentityFormManager form) {
        return personalDetailsHolder.readDetails(form);
    }

    public void showForm() {
        // Each call builds a new holder and a new form from model.properties into fieldContainer.
        // fieldContainer must already be bound, which holds because onCreateView runs before
        // onResume.
        personalDetailsHolder = formBuilder.buildFormFromMap(model.properties, model.required);
        form = formControllerFactory.buildForm(fieldContainer, personalDetailsHolder);
        form.attachPickers(getFragmentManager());
    }

    @Override
    public ProfileMembersInjector getComponent() {
        return component;
    }

    protected void injectDependencies() {
        // The component is built only once per fragment instance, but the injection call runs on
        // every invocation.
        if (component == null) {
            IdentityComponentImpl.Builder builder = IdentityComponentImpl.getInitialState();
            builder.identityCore(ComponentProvider.from(getActivity().getApplication()));
            builder.activityModule(new ActivityModule(getActivity()));
            component = builder.build();
        }
        component.injectProfileUpdateFragment(this);
    }

    public void shakeField(String propertyName) {
        FormField2 field;
        // An unknown property name returns no field, and the call then does nothing.
        if ((field = form.getField(propertyName)) != null) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), AnimRes.shake);
            field.startAnimation(shake);
            field.requestFocus();
        }
    }

    /**
     * Unlike shakeField, this also sets the error text on the field and shows the same message as
     * a short toast.
     */
    public void showFieldError(String propertyName, int messageResId) {
        FormField2 field = form.getField(propertyName);
        timber.log.Timber.d("showFieldErrorWithMessage: " + propertyName + " error: " + messageResId);
        if (field != null) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), AnimRes.shake);
            field.startAnimation(shake);
            field.setError(getString(messageResId));
            field.requestFocus();
            ToastUtils.showToastById(getActivity(), messageResId, Toast.LENGTH_SHORT);
        }
    }

    public void setPickerValue(Integer value, String propertyName) {
        FormField2 field;
        field = form.getField(propertyName);

        // The value is added as its decimal string, and only when the field's view is an
        // InFormPickerView; other views ignore it.
        if (field.getView() instanceof InFormPickerView) {
            ((InFormPickerView) field.getView()).addItem(String.valueOf(value));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because formBuilder.clear() below needs the injected
        // instance.
        injectDependencies();
        super.onCreate(savedInstanceState);
        // The model is present only for field pages, since newInstance attaches arguments only in
        // that branch.
        model = (ProfileUpdateModel) getArguments().getSerializable("profile_update_page_model");
        formBuilder.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_update_profile_page, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pickers are paused only if a form has been built.
        if (form != null) {
            form.pausePickers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume form is still null, so only showForm runs. On later resumes the old
        // form's pickers are reattached and the form reset before showForm replaces it.
        if (form != null) {
            form.attachPickers(getFragmentManager());
            form.reset();
        }
        showForm();
    }
}
