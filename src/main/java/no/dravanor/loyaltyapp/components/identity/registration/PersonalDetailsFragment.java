/*
 * Shows the registration personal-details form and forwards its events to a RegistrationPresenter.
 * onCreate injects dependencies through the host's component. Once the activity is created, the
 * fragment asks the presenter for field values and the schema, and the presenter answers with
 * showCustomerInfo, which builds the form into fieldsContainer and binds pickers and the submit
 * button. The login mode and value (email, or msisdn parsed back into MsisdnInput) come from the
 * arguments set by the two factory methods. The host must implement RegistrationView2 for picker,
 * warning and keyboard calls, and results leave through activity result codes 4 and 5 with an
 * "email" extra.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.List;

import app.ui.base.BaseMvpFragment;
import app.resources.ButtonStateUtils;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationMembersInjector;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class PersonalDetailsFragment extends BaseMvpFragment<RegistrationFormView, RegistrationPresenter> implements RegistrationFormView, View.OnClickListener {
    ViewGroup fieldsContainer;
    /**
     * These fields are package-private so PersonalDetailsFragment_MembersInjector can assign them.
     * The view fields are set in bindViews.
     */
    FormNavigator formFactory;
    FormBuilder formBuilder;
    MsisdnParser fieldHelper;
    private RegistrationMembersInjector injector;
    Button submitButton;
    ThrowableMessageProvider errorMessageMapper;
    /**
     * Null until showCustomerInfo runs. onPause and onResume check for that, while the field-error
     * handlers assume the form exists.
     */
    private IdentityFormManager activeForm;
    LinearLayout buttonContainer;
    LinearLayout progressContainer;
    ScrollView scrollView;

    /**
     * Looks up the container, button and scroll views in the inflated layout and routes submit
     * clicks to onClick.
     */
    private void bindViews(View v) {
        this.fieldsContainer = v.findViewById(ViewIds.fields);
        this.submitButton = v.findViewById(ViewIds.submit);
        this.scrollView = v.findViewById(ViewIds.fields_container);
        this.progressContainer = v.findViewById(ViewIds.progress_container);
        this.buttonContainer = v.findViewById(ViewIds.button_container);
        this.submitButton.setOnClickListener(this);
    }

    private String getEmail() {
        return this.getArguments().getString("email");
    }

    /**
     * Returns a parsed MsisdnInput in Msisdn mode and the email String in Email mode. Any other
     * mode leaves it null.
     */
    private Object getLoginValue() {
        Object loginValue = null;
        switch (getLoginMode()) {
            case Msisdn:
                loginValue = getMsisdn();
                break;
            case Email:
                loginValue = getEmail();
                break;
        }
        return loginValue;
    }

    private LoginType getLoginMode() {
        return (LoginType) this.getArguments().getSerializable("login_mode");
    }

    /**
     * Only the number text is kept in the arguments, so it is parsed again here; fieldHelper must
     * already be injected, which onCreate ensures.
     */
    private MsisdnInput getMsisdn() {
        return this.fieldHelper
                .parse(this.getArguments().getString("msisdn"));
    }

    public static PersonalDetailsFragment newInstanceWithEmail(String email) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("login_mode", LoginType.Email);
        bundle.putString("email", email);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores just getNumber() so the arguments hold a plain string, and getMsisdn rebuilds the
     * input from it.
     */
    public static PersonalDetailsFragment newInstanceWithMsisdn(MsisdnInput msisdn) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("login_mode", LoginType.Msisdn);
        bundle.putString("msisdn", msisdn.getNumber());
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onSubmit() {
        this.getPresenter().submitForm(this.activeForm);
    }

    @Override
    public void showPicker(String fieldId, List<ProfileEntry> availableValues, List<ProfileEntry> preselectedValues) {
        ((RegistrationView2) this.getActivity()).showPicker(fieldId, availableValues, preselectedValues);
    }

    /**
     * Hides the fields and buttons and shows the progress container. clearSelection restores the
     * opposite state.
     */
    @Override
    public void dismissPicker() {
        this.progressContainer.setVisibility(View.VISIBLE);
        this.buttonContainer.setVisibility(View.GONE);
        this.fieldsContainer.setVisibility(View.GONE);
    }

    /**
     * Ends the activity with result code 5, passing the email back as an extra.
     */
    @Override
    public void showLoginError(String email) {
        Intent data = new Intent();
        data.putExtra("email", email);
        this.getActivity().setResult(5, data);
        this.getActivity().finish();
    }

    @Override
    public void showLoggedIn() {
        ToastUtils.showToastById(this.getActivity(), StringRes.error_invalid_password, Toast.LENGTH_SHORT);
        this.getActivity().finish();
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return this.injector.getRegistrationBuilder();
    }

    @Override
    public void showProgress() {
        ButtonStateUtils.disableButton(this.submitButton);
    }

    @Override
    public void showError(Throwable throwable) {
        String msg = errorMessageMapper.toMessage(throwable);
        ToastUtils.showToast(this.getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showResetSent() {
        ToastUtils.showToastById(this.getActivity(), StringRes.error_email_in_use, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideProgress() {
        ButtonStateUtils.enableButton(this.submitButton);
    }

    /**
     * Shakes the named field, marks it invalid and scrolls to it. Posting the scroll runs it on a
     * later pass of the UI thread, after the current layout work.
     */
    @Override
    public void clearFieldError(String fieldName) {
        FormField2 field = this.activeForm.getField(fieldName);
        field.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), AnimRes.shake));
        field.setInvalid();
        this.scrollView.post(ScrollToFieldTask.create(this, field));
    }

    /**
     * The injector is fetched once and reused. The host activity must implement ComponentHolder
     * with a component that is a RegistrationMembersInjector, or the casts throw
     * ClassCastException.
     */
    protected void injectDependencies() {
        if (this.injector == null) {
            this.injector = (RegistrationMembersInjector) ((ComponentHolder) this.getActivity()).getComponent();
        }

        this.injector.injectRegistrationPresenter(this);
    }

    @Override
    public void showFieldWarning(String message) {
        ((RegistrationView2) this.getActivity()).showFieldError(message);
    }

    @Override
    public void showTitle(int resId) {
        ToastUtils.showToastById(this.getActivity(), resId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSpinner() {
        ((RegistrationView2) this.getActivity()).hideKeyboard();
    }

    /**
     * Looks the field up by name in the active form, shows the resource text as its error, shakes
     * it and posts a scroll to it.
     */
    @Override
    public void showFieldError(String field, int resId) {
        FormField2 fieldView = this.activeForm.getField(field);
        fieldView.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), AnimRes.shake));
        fieldView.setError(this.getString(resId));
        this.scrollView.post(ScrollToErrorFieldTask.create(this, fieldView));
    }

    @Override
    public void showFormError() {
        ToastUtils.showToastById(this.getActivity(), StringRes.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG);
    }

    /**
     * Ends the activity with result code 4, carrying the message under the "email" extra.
     */
    @Override
    public void showSuccessMessage(String message) {
        Intent data = new Intent();
        data.putExtra("email", message);
        this.getActivity().setResult(4, data);
        this.getActivity().finish();
    }

    /**
     * Order matters here. The form is built into the container first, pickers are attached and the
     * navigator binds the form to the submit button; only then are field values requested and
     * onFormBound called, so the presenter sees a complete form.
     */
    @Override
    public void showCustomerInfo(FormBinding formBinding) {
        this.activeForm = this.formBuilder.buildForm(this.fieldsContainer, formBinding);
        this.submitButton.setVisibility(View.VISIBLE);
        this.activeForm.attachPickers(this.getFragmentManager());
        this.formFactory.bindForm(this.activeForm, this.submitButton);
        this.getPresenter().loadFieldValues(this.getLoginValue());
        this.getPresenter().onFormBound(this.activeForm);
    }

    /**
     * Adds the selected value as text only when the field's view is an in-form picker. Other field
     * views are left unchanged.
     */
    public void setPickerValue(Integer selectedValue, String fieldId) {
        FormField2 field = this.activeForm.getField(fieldId);

        if (field.getView() instanceof InFormPickerView) {
            ((InFormPickerView) field.getView()).addItem(String.valueOf(selectedValue));
        }
    }

    @Override
    public void clearSelection() {
        this.progressContainer.setVisibility(View.GONE);
        this.buttonContainer.setVisibility(View.VISIBLE);
        this.fieldsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Requests field values before the schema. showCustomerInfo requests them again once the form
     * exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getPresenter().loadFieldValues(this.getLoginValue());
        this.getPresenter().loadSchema();
    }

    /**
     * The cast exists only to check the host type, so a host without RegistrationView2 fails at
     * attach time rather than at the first picker or keyboard call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity has to handle pickers, field errors and the keyboard for this fragment
        try {
            RegistrationView2 callback = (RegistrationView2) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.submit) {
            this.onSubmit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_registration_personal_details, container, false);
    }

    /**
     * Pauses the pickers while the fragment is not in the foreground. The check covers a form that
     * was never built.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.activeForm != null) {
            this.activeForm.pausePickers();
        }

    }

    /**
     * Reattaches the pickers to the current fragment manager and resets the form each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.activeForm != null) {
            this.activeForm.attachPickers(this.getFragmentManager());
            this.activeForm.reset();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before the base class continues, so anything it triggers can already use
        // them.
        this.bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }
}
