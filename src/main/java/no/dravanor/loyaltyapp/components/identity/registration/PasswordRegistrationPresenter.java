/*
 * Drives registration keyed by a phone number (MsisdnInput) plus a password, always outside edit
 * mode because the base presenter receives false. loadFieldValues supplies the MsisdnInput.
 * submitForm then validates the form, rejects marketing consent given together with a blank email,
 * and starts memberSchemaRepository with the identifier, the merged personal details and the
 * parameters from buildRequestParams. Responses and UI requests arrive as EventBus events on the
 * main thread. Every handler except the one for CustomFieldsSaved acts only while a view is
 * attached.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerSelectedEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.StringRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordRegistrationPresenter extends BaseRegistrationPresenter {

    /**
     * Set by loadFieldValues and null before it, in which case submitForm builds the identifier
     * with null.
     */
    private MsisdnInput msisdnInput;

    public PasswordRegistrationPresenter(RegistrationView view,
        RegistrationContract dataStore,
        InterestsModel interestsModel,
        RegistrationListener listener,
        Locale locale,
        EventBus eventBus,
        AccountTracker accountTracker,
        final ValidationErrorMapper validationErrorMapper,
        final ProfileFormLoader profileFormLoader,
        final MemberSchemaHolder memberSchemaHolder,
        TermsView termsView) {
        // The literal false fixes edit mode off for this presenter.
        super(view,
              dataStore,
              interestsModel,
              listener,
              locale,
              false,
              eventBus,
              accountTracker,
              validationErrorMapper,
              profileFormLoader,
              memberSchemaHolder,
              termsView);
    }

    /**
     * True when email_marketing is present and its nested status is true. The entry must be a
     * HashMap, and a present map lacking status throws NullPointerException when the null Boolean
     * is unboxed. Example: {"email_marketing": {"status": true}} gives true, and an absent key
     * gives false.
     */
    private boolean hasMarketingConsent(HashMap<String, Object> globalProfileData) {
        return globalProfileData.get("email_marketing") != null && (Boolean) ((HashMap) globalProfileData.get("email_marketing")).get("status");
    }

    /**
     * True only when the email key exists and its value is null or prints as "". A missing key
     * counts as not blank, and " " is also not blank.
     */
    private boolean isEmailBlank(ProfilePersonalDetails personalDetails) {
        return personalDetails.getProperties().containsKey("email") && (personalDetails.getProperties().get("email") == null || personalDetails.getProperties().get("email")
            .toString()
            .isEmpty());
    }

    /**
     * Runs only while a view is attached. Password, form details, collected details and request
     * parameters are all read before reset and validate. The consent check comes before the
     * validity check, so it can fire while other fields are still invalid. Example:
     * email_marketing.status true with email "" puts the consent error on the email field and no
     * request is made.
     */
    @Override
    public void submitForm(final IdentityFormManager formManager) {
        if (hasView()) {
            final String password = formManager.getValue("password");
            final ProfilePersonalDetails personalFields = this.personalDetails.readDetails(formManager);
            final ProfilePersonalDetails globalFields = collectPersonalDetails();
            final HashMap<String, Object> globalProfileData = buildRequestParams(formManager);

            // Reset errors
            formManager.reset();

            // Validate form
            formManager.validate();

            if (hasMarketingConsent(globalProfileData) && isEmailBlank(personalFields)) {
                getView().hideProgress();
                getView().showFieldError("email", StringRes.identity_email_consent_provided_without_email);
                return;
            }
            // Progress and the request happen only for a valid form.
            if (formManager.isValid()) {
                getView().showProgress();
                // The MsisdnInput from loadFieldValues identifies the member, paired with the
                // password.
                final ContactIdentifier identifier = new ContactIdentifier(msisdnInput, password);
                // Form details merged with the presenter-wide details; the result becomes the
                // request body together with globalProfileData.
                final ProfilePersonalDetails details = personalFields.merge(globalFields);

                // Make request
                memberSchemaRepository.start(identifier, details, globalProfileData);

            } else {
                // Invalid form: reported to dataStore, the first invalid field's name goes to the
                // view, and no request is made.
                dataStore.onRegistrationInvalidForm();
                final FormField2 field2 = formManager.getFirstInvalid();
                getView().clearFieldError(field2.getFieldName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginSucceeded event) {
        if (hasView()) {
            getView().showLoggedIn();
        }
    }

    /**
     * Login failure: the error is shown and progress is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginFailure event) {
        if (hasView()) {
            getView().showError(event.error);
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsEvent event) {
        if (hasView()) {
            getView().showSpinner();
        }
    }

    /**
     * Opens the picker with the entries stored in fieldValues for the field name, or an empty
     * list. This requires the attached view to be a RegistrationFormView, or the cast throws
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PickerSelectedEvent event) {
        final String name = event.name;
        final String value = event.value;
        final List<ProfileEntry> interest = fieldValues.containsKey(name) ? fieldValues.get(event.name) : new ArrayList<>();
        final List<ProfileEntry> defaultOptions = event.options;

        if (hasView()) {
            ((RegistrationFormView) getView()).showPicker(name, event.options, interest);
        }
    }

    /**
     * Closes the picker and loads the terms; the result comes back as TermsLoaded or TermsFailed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TermsClickListener.TermsEvent ignore) {
        if (hasView()) {
            getView().dismissPicker();
            profileMapper.loadTerms();
        }
    }

    /**
     * Records the terms opening, clears the selection and shows the terms HTML through
     * showFieldWarning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsLoaded event) {
        if (hasView()) {
            dataStore.onTermsOpen();
            getView().clearSelection();
            getView().showFieldWarning(event.termsHtml);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsFailed event) {
        if (hasView()) {
            getView().clearSelection();
            getView().showError(event.error);
        }
    }

    /**
     * Runs without a view check, so saved selections are kept for the next picker opening; a later
     * save under the same name replaces the earlier list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.CustomFieldsSaved event) {
        fieldValues.put(event.name, event.values);
    }

    /**
     * This form's password key is "password", and that is the field whose error is cleared on
     * conflict.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ConflictEvent event) {
        if (hasView()) {
            getView().clearFieldError("password");
            getView().hideProgress();
        }
    }

    /**
     * Validation errors from the server count as a failed registration and are shown per field by
     * showValidationErrors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ValidationErrorEvent event) {
        if (hasView()) {
            dataStore.onRegistrationFailed();
            getView().hideProgress();
            showValidationErrors(event.validationErrors);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ErrorEvent event) {
        if (hasView()) {
            getView().showError(event.cause);
            getView().hideProgress();
        }
    }


    /**
     * Expects a MsisdnInput; any other type throws ClassCastException.
     */
    @Override
    public void loadFieldValues(final Object fieldValues) {
        this.msisdnInput = (MsisdnInput) fieldValues;
    }
}
