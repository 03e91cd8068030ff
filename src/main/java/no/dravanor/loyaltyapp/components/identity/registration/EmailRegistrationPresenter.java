/*
 * Drives the email-and-password registration form. loadFieldValues stores an email, and
 * onFormBound later writes it into the registrationEmail field. submitForm validates the form and
 * checks that the email pair, and the password pair outside edit mode, match. It then removes
 * those credential keys from the personal details, merges in the details from
 * collectPersonalDetails and starts the request on memberSchemaRepository. Results and UI requests
 * come back as EventBus events handled on the main thread; most handlers touch the view only while
 * hasView() is true. loadFieldValues has to run before onFormBound, otherwise null is passed to
 * setValue.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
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

public class EmailRegistrationPresenter extends BaseRegistrationPresenter {

    /**
     * Email handed in through loadFieldValues; it stays null until that call and is copied into
     * the form by onFormBound.
     */
    private String email;

    /**
     * Receives the address carried by a MagicLinkContract.Sent event.
     */
    private final EnqueuedMagicLinkStorage magicLink;

    /**
     * Everything except magicLink goes to the base presenter unchanged; isEditMode decides whether
     * submitForm reads, compares and removes the password fields.
     */
    public EmailRegistrationPresenter(RegistrationView view,
        RegistrationContract dataStore,
        InterestsModel interestsModel,
        RegistrationListener listener,
        Locale locale,
        boolean isEditMode,
        EnqueuedMagicLinkStorage magicLink,
        EventBus eventBus,
        AccountTracker accountTracker,
        ValidationErrorMapper validationErrorMapper,
        ProfileFormLoader profileFormLoader,
        MemberSchemaHolder memberSchemaHolder,
        TermsView termsView) {
        super(view,
              dataStore,
              interestsModel,
              listener,
              locale,
              isEditMode,
              eventBus,
              accountTracker,
              validationErrorMapper,
              profileFormLoader,
              memberSchemaHolder,
              termsView);
        this.magicLink = magicLink;
    }

    private boolean fieldsMatch(final IdentityFormManager formManager, final String key1, final String key2) {
        final String value1 = formManager.getValue(key1);
        final String value2 = formManager.getValue(key2);

        return value1 != null && value2 != null && value1.equals(value2);
    }

    /**
     * Email and password travel in the ContactIdentifier, so their keys are dropped from the
     * personal details before submission; the password keys are removed only outside edit mode and
     * are left as read in edit mode.
     */
    private void removeAccountFields(final ProfilePersonalDetails personalFields) {
        personalFields.remove("registrationEmail");
        personalFields.remove("registrationEmailConfirm");
        if (!isEditMode) {
            personalFields.remove("registrationPassword");
            personalFields.remove("registrationPasswordConfirm");
        }
    }

    /**
     * Pre-fills the email field with whatever loadFieldValues stored.
     */
    @Override
    public void onFormBound(final IdentityFormManager formManager) {
        final FormField2 field2 = formManager.getField("registrationEmail");

        field2.setValue(email);
    }

    /**
     * Runs only while a view is attached. Checks stop at the first failure, in order: field
     * validation, email confirmation, then password confirmation outside edit mode. Each failure
     * calls dataStore.onRegistrationInvalidForm and returns, so no request starts and no progress
     * is shown.
     */
    @Override
    public void submitForm(final IdentityFormManager formManager) {
        if (hasView()) {
            final String email = formManager.getValue("registrationEmail");
            // In edit mode the password is never read, and the identifier is built with null.
            final String password = isEditMode ? null : formManager.getValue("registrationPassword");

            // Form-specific details; they are merged below with the presenter-wide details from
            // collectPersonalDetails.
            final ProfilePersonalDetails personalFields = this.personalDetails.readDetails(formManager);

            final ProfilePersonalDetails data = collectPersonalDetails();

            // Reset errors
            formManager.reset();

            // Validate form
            formManager.validate();

            // Any field failing its own rules ends the submission, and the name of the first
            // invalid field is passed to the view.
            if (!formManager.isValid()) {
                dataStore.onRegistrationInvalidForm();
                final FormField2 field2 = formManager.getFirstInvalid();
                getView().clearFieldError(field2.getFieldName());
                return;
            }

            // The match checks run only after every field is individually valid, so a mismatch
            // message never appears alongside field-rule errors.
            if (!fieldsMatch(formManager, "registrationEmail", "registrationEmailConfirm")) {
                dataStore.onRegistrationInvalidForm();
                getView().showFieldError("registrationEmailConfirm", StringRes.property_error_email_confirm);
                return;
            }

            // Skipped entirely in edit mode, where no password fields are compared.
            if (!isEditMode && !fieldsMatch(formManager, "registrationPassword", "registrationPasswordConfirm")) {
                dataStore.onRegistrationInvalidForm();
                getView().showFieldError("registrationPasswordConfirm", StringRes.property_error_password_confirm);
                return;
            }

            // Progress is shown only after all checks pass; the failure and error event handlers
            // below hide it again.
            getView().showProgress();

            // Remove account related fields
            removeAccountFields(personalFields);

            final ContactIdentifier identifier = new ContactIdentifier(email, password);
            final ProfilePersonalDetails details = personalFields.merge(data);

            // Make request
            memberSchemaRepository.start(identifier, details, buildRequestParams(formManager));
        }
    }

    /**
     * Magic-link failure: the error is shown and the progress started by submitForm is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicLinkContract.Failure failure) {
        if (hasView()) {
            getView().showError(failure.getError());
            getView().hideProgress();
        }
    }

    /**
     * The address is saved before the view check, so it is stored even when no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicLinkContract.Sent event) {
        magicLink.saveEnqueuedEmail(event.getEmail());
        if (hasView()) {
            getView().showLoginError(event.getEmail());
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

    /**
     * Interests event: the view shows its spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsEvent event) {
        if (hasView()) {
            getView().showSpinner();
        }
    }

    /**
     * Opens the picker for the named field with the event's options and the entries already stored
     * in fieldValues under that name, or an empty list when none were saved. The view is cast to
     * RegistrationFormView, so an attached view of another type throws ClassCastException.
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
     * Closes any open picker and asks profileMapper to load terms; the outcome arrives later as
     * TermsLoaded or TermsFailed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TermsClickListener.TermsEvent ignore) {
        if (hasView()) {
            getView().dismissPicker();
            profileMapper.loadTerms();
        }
    }

    /**
     * Records through dataStore that the terms were opened, clears the selection and passes the
     * loaded HTML to showFieldWarning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsLoaded event) {
        if (hasView()) {
            dataStore.onTermsOpen();
            getView().clearSelection();
            getView().showFieldWarning(event.termsHtml);
        }
    }

    /**
     * Terms failure: the selection is cleared and the error is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsFailed event) {
        if (hasView()) {
            getView().clearSelection();
            getView().showError(event.error);
        }
    }

    /**
     * Stores saved custom-field values under their field name, replacing any earlier list. This
     * runs even with no view attached, so the picker handler finds the values the next time it
     * opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.CustomFieldsSaved event) {
        fieldValues.put(event.name, event.values);
    }

    /**
     * Email already in use: the view shows its reset-sent state and progress stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.EmailInUseEvent event) {
        if (hasView()) {
            getView().showResetSent();
            getView().hideProgress();
        }
    }

    /**
     * Conflict: progress stops and the registrationPassword field's error is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ConflictEvent event) {
        if (hasView()) {
            getView().clearFieldError("registrationPassword");
            getView().hideProgress();
        }
    }

    /**
     * Server-side validation errors are recorded as a failed registration, progress stops, and the
     * errors go to showValidationErrors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ValidationErrorEvent event) {
        if (hasView()) {
            dataStore.onRegistrationFailed();
            getView().hideProgress();
            showValidationErrors(event.validationErrors);
        }
    }

    /**
     * Confirmation required: progress stops, a form-level error is shown and the msisdn field's
     * error is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ConfirmationRequiredEvent event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showFormError();
            getView().clearFieldError("msisdn");
        }
    }

    /**
     * Generic failure: the cause is shown and progress is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.ErrorEvent event) {
        if (hasView()) {
            getView().showError(event.cause);
            getView().hideProgress();
        }
    }

    /**
     * Shows the message text carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RegistrationView.MessageEvent event) {
        if (hasView()) {
            getView().showSuccessMessage(event.message);
        }
    }

    /**
     * Expects a String; any other type throws ClassCastException, and null leaves email null.
     */
    @Override
    public void loadFieldValues(Object fieldValues) {
        this.email = (String) fieldValues;
    }
}
