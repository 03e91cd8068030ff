/*
 * Presents the editable profile form. A MemberUserPair event supplies the user's personal details,
 * consents and member schema, and a FormBinding is built from the schema and handed to the view.
 * On submit, showFormModel validates the form, blocks an email marketing consent that has no
 * email, and passes details and properties to the saver; save and validation outcomes arrive as
 * sticky EventBus events on the main thread. Picker, terms, interests and geofencing events switch
 * the view to the matching dialog, and custom field saves are kept in pendingOverrides so later
 * pickers show them over the stored details.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.pickers.GeofencingItem;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerSelectedEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.RewardsStatusClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.EntryListPicker;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ProfilePresenter3 extends WeakViewPresenter<ProfileView2> implements ProfilePresenter2 {

    private final ProfileViewConsumer analytics;
    private final EventBus eventBus;
    private final AccountTracker eventLog;
    private final ProfileFormLoader memberRepository;
    private final PersonalDetailsView profileSaver;
    private final ValidationErrorMapper consentMapper;
    private final TermsView dialogHelper;
    private final ProfileView navigator;
    /**
     * Selections from custom field save events, keyed by field name; optionsFor checks these
     * before the stored personal details. Nothing in this class clears it.
     */
    private ProfilePersonalDetails pendingOverrides = new ProfilePersonalDetails();
    /**
     * Set from a MemberUserPair or PersonalDetailsHolder event; saveFormModel reads it, and
     * optionsFor reads it whenever no override exists for the field.
     */
    private ProfilePersonalDetails personalDetails;
    private MemberSchemaRRO memberSchema;
    private UserConsentsRRO consents;
    /**
     * Built by loadMemberSchema; extractDetails, extractProperties and saveFormModel all call into
     * it, so a schema must have been loaded before any of them runs.
     */
    FormBinding<ProfilePersonalDetails> profileResult;

    public ProfilePresenter3(PersonalDetailsView profileSaver,
                             ProfileViewConsumer analytics,
                             EventBus eventBus,
                             AccountTracker eventLog,
                             ValidationErrorMapper consentMapper,
                             ProfileFormLoader memberRepository,
                             ProfileView navigator,
                             TermsView dialogHelper
    ) {

        this.profileSaver = profileSaver;
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.eventLog = eventLog;
        this.consentMapper = consentMapper;
        this.memberRepository = memberRepository;
        this.navigator = navigator;
        this.dialogHelper = dialogHelper;


    }

    private boolean hasMarketingConsent(HashMap<String, Object> properties) {

        // True only when an email_marketing entry exists and its nested map holds a status of
        // true, for example {"email_marketing": {"status": true}}. The status is cast and unboxed
        // directly, so it must be a Boolean.
        return properties.get("email_marketing") != null && (boolean) ((HashMap) properties.get("email_marketing")).get("status");

    }

    private boolean hasEmptyEmail(ProfilePersonalDetails personalDetails) {

        // Empty only when the email key is present with a null or empty value: {"email": ""} gives
        // true, while a map with no email key gives false, so a form without an email field never
        // triggers the consent check.
        return (personalDetails.getProperties().containsKey("email")

                && (personalDetails.getProperties().get("email") == null || personalDetails.getProperties().get("email").toString().isEmpty()));
    }


    private HashMap<String, Object> extractProperties(IdentityFormManager fm) {
        return profileResult.toMap(fm);
    }


    private ProfilePersonalDetails extractDetails(IdentityFormManager fm) {
        return profileResult.readDetails(fm);
    }

    private List<ProfileEntry> optionsFor(String name, List<ProfileEntry> builders) {

        // The picker is used only by the stored-details branch below.
        EntryListPicker picker = new EntryListPicker(builders);

        // Lookup order: a pending override wins as is, then the stored details filtered through
        // the picker, else null. If a custom field save set "hobbies", that list is returned even
        // when personal details also hold "hobbies".
        if (pendingOverrides.get(name) != null)

            return ((List<ProfileEntry>) pendingOverrides.get(name));

        else if (personalDetails.get(name) != null)

            return picker.filterSelected(((List<Object>) personalDetails.get(name)));

        else
            return null;


    }

    private void showConsentErrors(Set<FieldError> fieldErrors) {


        if (hasView()) {
            // FIELD_ERROR entries pass error.message as the field key together with the resource
            // id; every other type shows only the resource id as a screen-level error.
            for (ValidationError error : consentMapper.toValidationErrors(fieldErrors)) {

                if (error.type == ValidationError.ErrorDisplayType.FIELD_ERROR) {

                    getView().showFieldErrorRes(error.message, error.messageResId);

                } else {

                    getView().showErrorRes(error.messageResId);

                }
            }
        }


    }


    @Override
    public void attachView(ProfileView2 view) {
        super.attachView(view);
        eventBus.register(this);
    }


    public void loadMemberSchema(MemberSchemaRRO memberSchema) {

        // Cleared before each build, because this runs again on every MemberUserPair event.
        memberRepository.clear();
        try {
            this.profileResult = memberRepository.buildForm(memberSchema, ProfileParent.PROFILE);
            analytics.onViewReady(getView());
            // profileResult is assigned before the view receives it, so later extract and write
            // calls find this binding.
            getView().showConsents(profileResult);

        } catch (IOException | JSONException e) {

            // A failed build skips the assignment above, leaving profileResult at its previous
            // value; the error is shown only if a view is attached.
            e.printStackTrace();
            if (hasView()) {
                getView().showError(e);
            }
        }

    }

    @Override
    public void showFormModel(IdentityFormManager fm) {
        // A null form manager is ignored, so nothing is validated or saved.
        if (fm == null) {
            return;
        }
        fm.reset();
        // Validation runs here; isValid and getFirstInvalid below read its outcome.
        fm.validate();

        ProfilePersonalDetails details = extractDetails(fm);
        HashMap<String, Object> properties = extractProperties(fm);

        // An email marketing consent cannot be saved without an email address.
        if (hasMarketingConsent(properties) && hasEmptyEmail(details)) {

            // This check comes before isValid, so the email error is shown even when other fields
            // are also invalid, and nothing is saved.
            getView().hideProgress();
            getView().showFieldErrorRes("email", StringRes.identity_email_consent_provided_without_email);

            return;
        }

        // Only a valid form reaches the saver. The saver is a PersonalDetailsView, and its nested
        // event types are handled by the subscribers below.
        if (fm.isValid()) {
            getView().showProgress();
            profileSaver.saveDetails(details, properties);
        } else {
            if (hasView()) {
                // Only the first invalid field is reported, and its value is shown as the message.
                FormField2 firstInvalidCandidate = fm.getFirstInvalid();
                getView().hideProgress();
                getView().showMessage(firstInvalidCandidate.getValue());
            }
        }

    }

    @Override
    public void detachView(boolean active) {
        super.detachView(active);
        eventBus.unregister(this);
        // The tracker is flushed on every detach, whatever the active flag is.
        eventLog.flush();
    }


    /**
     * Like every subscriber in this class it is sticky: an event of this type sent with postSticky
     * before registration is delivered as soon as attachView registers the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GeofencingItem.GeofencingEvent date) {
        if (hasView()) {
            getView().showDatePicker();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsEvent interestsEvent) {


        if (hasView()) {
            getView().showGuestContent();
            eventLog.onInterestsOpen();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PickerSelectedEvent pickerSelectedEvent) {

        String key = pickerSelectedEvent.name;
        String selected = pickerSelectedEvent.value;
        List<ProfileEntry> options = pickerSelectedEvent.options;
        // The current selection comes from pending overrides first, then from stored details; a
        // null result is replaced by an empty list, so the view always gets a non-null list.
        List<ProfileEntry> current = optionsFor(key, options);

        if (current == null) {
            current = new ArrayList<>();
        }

        getView().showMultiChoice(key, options, current);


    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RewardsStatusClickListener.RewardsStatusEvent rewardsStatusEvent) {

        if (hasView()) {
            getView().showNoResults();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsClickListener.TermsEvent message) {
        if (hasView()) {
            getView().showInterestPicker();
            // The view switches first, then the terms load. dialogHelper is a TermsView, whose
            // TermsLoaded and TermsFailed events are handled next.
            dialogHelper.loadTerms();

        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsFailed message) {

        if (hasView()) {
            getView().hideContent();
            getView().showError(message.error);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsView.TermsLoaded message) {

        if (hasView()) {
            eventLog.onTermsOpen();
            getView().hideContent();
            // The loaded terms HTML is passed through showValidationError after the content is
            // hidden.
            getView().showValidationError(message.termsHtml);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ValidationFailed event) {

        if (hasView()) {
            getView().hideProgress();
            // Save-time field errors are hidden behind no progress and routed per field or to the
            // screen by showConsentErrors.
            showConsentErrors(event.errors);
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.NoValidationErrors event) {
        if (hasView()) {

            getView().hideProgress();
            getView().showSaved();
            getView().showMessage("msisdn");

        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.SaveFailed event) {
        if (hasView()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.SaveSucceeded event) {
        // Posted before the view check; this presenter also subscribes to PersonalDetailsHolder,
        // so personalDetails is refreshed from the saved copy even when the weak view is gone.
        eventBus.post(new PersonalDetailsHolder(event.details));

        if (hasView()) {
            eventLog.onProfileUpdated();
            getView().hideProgress();
            getView().showProfileForm();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.TokenExpired event) {
        if (hasView()) {
            getView().showContent();
        }

        // The shared ProfileView loading display is called whether or not this view is still
        // attached.
        navigator.showLoading();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.CustomFieldsSaved message) {
        // Stored by field name, so the next picker opened for that field shows these values
        // instead of the stored details.
        pendingOverrides.set(message.name, message.values);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.CustomFieldsTokenExpired error) {
        if (hasView()) {
            getView().showContent();
        }
        navigator.showLoading();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsHolder holder) {
        personalDetails = holder.getPersonalDetails();

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MemberUserPair event) {

        // Details, consents and schema are replaced together, and the form is rebuilt from the new
        // schema every time this event arrives.
        personalDetails = event.user.getProfile().getPersonalDetails();
        consents = event.user.getConsents();
        this.memberSchema = event.memberSchema;
        loadMemberSchema(this.memberSchema);


    }

    @Override
    public void saveFormModel(IdentityFormManager fm) {
        // Fills the form from the stored details and consents; consents come only from a
        // MemberUserPair, and profileResult must already have been built by loadMemberSchema.
        profileResult.writeDetails(fm, personalDetails);
        profileResult.writeConsents(fm, consents);

    }

}
