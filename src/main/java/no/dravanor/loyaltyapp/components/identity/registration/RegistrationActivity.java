package no.dravanor.loyaltyapp.components.identity.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.resources.KeyboardUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerHost;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl2;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateRequest;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.TermsAndConditionsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

/**
 * Hosts the registration steps as fragments and chooses the first step from the login mode in the
 * launch intent.
 */
public class RegistrationActivity extends AppCompatActivity
        implements RegistrationView2, ComponentHolder<RegistrationMembersInjector>, BirthYearPickerHost {

    private static final String EXTRA_LOGIN_MODE = "login_mode";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_MSISDN = "msisdn";
    private RegistrationMembersInjector component;

    @Inject
    ProfileFragmentNavigator profileController;
    @Inject
    MsisdnParser msisdnParser;

    private LoginType loginMode;

    private void showEmailInput(String email) {
        profileController.showPersonalDetailsFragment(PersonalDetailsFragment.newInstanceWithEmail(email));
    }

    private void showMsisdnInput(MsisdnInput input) {
        profileController.showPersonalDetailsFragment(PersonalDetailsFragment.newInstanceWithMsisdn(input));
    }

    public static Intent createEmailIntent(Context context, String email) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra(EXTRA_LOGIN_MODE, LoginType.Email);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    /**
     * Only the raw msisdn string is stored; it is parsed back into a MsisdnInput in readLoginMode.
     */
    public static Intent createMsisdnIntent(Context context, MsisdnInput input) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra(EXTRA_LOGIN_MODE, LoginType.Msisdn);
        intent.putExtra(EXTRA_MSISDN, input.getMsisdn());
        return intent;
    }

    private void goBack() {
        profileController.popBackStack();
    }

    private boolean hasPreviousStep() {
        return profileController.findInterestsFragment() != null;
    }

    private boolean hasNestedStep() {
        return profileController.findMultiChoiceFragment() != null;
    }

    private void readLoginMode() {
        // Requires an intent built by one of the create methods; without the mode extra the switch
        // on null throws.
        loginMode = (LoginType) getIntent().getSerializableExtra(EXTRA_LOGIN_MODE);
        switch (loginMode) {
            case Msisdn:
                showMsisdnInput(msisdnParser.parse(getIntent().getStringExtra(EXTRA_MSISDN)));
                break;
            case Email:
                showEmailInput(getIntent().getStringExtra(EXTRA_EMAIL));
                break;
        }
    }

    @Override
    public void showPicker(String hint, List<ProfileEntry> entries, List<ProfileEntry> selection) {
        profileController.addMultiChoiceFragmentIfAbsent(
                RegistrationFragment.newInstance(new ArrayList<>(entries), new ArrayList<>(selection), hint));
    }

    @Override
    public RegistrationMembersInjector getComponent() {
        return component;
    }

    /**
     * Builds the component once and reuses it on later calls, then injects the fields.
     */
    protected void initPresenter() {
        if (component == null) {
            component = IdentityComponentImpl2.builder()
                    .appComponent(ComponentProvider.from(getApplication()))
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        // Injection must finish before readLoginMode uses profileController and msisdnParser.
        component.injectRegistration(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showRegistrationForm() {
        // Result code 3 is what the caller receives when this activity closes.
        setResult(3);
        finish();
    }

    @Override
    public void showFieldError(String errorMessageResId) {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView().getRootView());
        // The keyboard is hidden first so the added fragment is not covered by it.
        profileController.addTermsFragmentIfAbsent(TermsAndConditionsFragment.newInstance(errorMessageResId));
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView().getRootView());
        // Adds the interests step; after this, Back goes through showRegistrationForm.
        profileController.addInterestsFragmentIfAbsent(new ProfileUpdateRequest());
    }

    @Override
    public void onBackPressed() {
        // Back from the interests step closes the activity with result 3, and back from a
        // multi-choice step pops only that fragment.
        if (hasPreviousStep()) {
            showRegistrationForm();
        } else if (hasNestedStep()) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so restored fragments find the component and its
        // members ready.
        initPresenter();
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_registration);
        // The first step is shown only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            readLoginMode();
        }
    }

    @Override
    public PickerDialog<Integer> showBirthYearPicker(String hint, int[] values) {
        BirthYearPickerDialog picker = BirthYearPickerDialog.newInstance(hint, values);
        picker.setListener(new ValueListener<Integer>() {
            @Override
            public void onValueSelected(Integer value, String tag) {
                ((PersonalDetailsFragment) profileController.findPersonalDetailsFragment()).setPickerValue(value, "child_birth_years");
            }
        });
        picker.show(getFragmentManager(), "test_child");

        return picker;
    }
}
