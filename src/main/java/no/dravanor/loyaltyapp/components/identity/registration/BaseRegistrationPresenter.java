package no.dravanor.loyaltyapp.components.identity.registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.ui.base.WeakViewPresenter;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Base presenter for the registration form; it loads the member schema, builds the form from it
 * and completes registration when a login event arrives.
 */
public abstract class BaseRegistrationPresenter extends WeakViewPresenter<RegistrationFormView> implements RegistrationPresenter {
    protected final boolean isEditMode;
    protected final ProfileFormLoader schemaService;
    protected final Locale locale;
    protected final EventBus eventBus;
    protected final RegistrationListener navigationHandler;
    protected final InterestsModel sessionManager;
    protected final RegistrationRepository memberSchemaRepository;
    protected final AccountTracker dataStore;
    protected final ValidationErrorMapper validationService;
    protected final MemberSchemaHolder schemaSource;
    protected Map<String, List<ProfileEntry>> fieldValues;
    protected final RegistrationContract schemaProvider;
    protected FormBinding<ProfilePersonalDetails> personalDetails;
    protected final TermsView profileMapper;

    @Override
    public void onFormBound(IdentityFormManager formManager) {

    }

    @Override
    public void attachView(RegistrationFormView view) {
        super.attachView(view);
        // Registered on attach and unregistered in detachView, so bus events reach this presenter
        // only while a view is attached.
        eventBus.register(this);
    }

    public BaseRegistrationPresenter(RegistrationRepository memberSchemaRepository,
                                     RegistrationContract schemaProvider,
                                     InterestsModel sessionManager,
                                     RegistrationListener navigationHandler,
                                     Locale locale, boolean isEditMode, EventBus eventBus,
                                     AccountTracker dataStore,
                                     ValidationErrorMapper validationService,
                                     ProfileFormLoader schemaService,
                                     MemberSchemaHolder schemaSource,
                                     TermsView profileMapper) {
        this.memberSchemaRepository = memberSchemaRepository;
        this.schemaProvider = schemaProvider;
        this.sessionManager = sessionManager;
        this.navigationHandler = navigationHandler;
        this.locale = locale;
        this.isEditMode = isEditMode;
        this.eventBus = eventBus;
        this.dataStore = dataStore;
        this.validationService = validationService;
        this.schemaService = schemaService;
        this.schemaSource = schemaSource;
        this.profileMapper = profileMapper;
        // Holds field values keyed by field name; collectPersonalDetails turns each list into a
        // request value.
        this.fieldValues = new com.google.gson.internal.LinkedTreeMap<>();
    }

    /**
     * Resets the interest selection to no chosen interests before the form is built from the
     * schema.
     */
    protected void onSchemaLoaded(MemberSchemaRRO schema) {
        try {
            this.sessionManager.setInterests(this.sessionManager.getAvailableInterests(), new ArrayList<>());
            personalDetails = this.schemaService.buildForm(schema, ProfileParent.REGISTRATION);
            // Called without a hasView check; the callback path in loadSchema checks for a view
            // first, and the cached path runs synchronously from the caller.
            this.getView().showCustomerInfo(personalDetails);
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
            if (this.hasView()) {
                this.getView().showError(ex);
            }
        }
    }

    /**
     * Requires onSchemaLoaded to have built personalDetails first; before that the field is null.
     */
    protected HashMap<String, Object> buildRequestParams(IdentityFormManager formManager) {
        return this.personalDetails.toMap(formManager);
    }

    protected ProfilePersonalDetails collectPersonalDetails() {
        ProfilePersonalDetails personalDetails = new ProfilePersonalDetails();
        // The language tag is always sent, taken from the presenter's locale, for example "nb-NO".
        personalDetails.set("language", this.locale.toLanguageTag());
        for (Map.Entry<String, List<ProfileEntry>> entry : this.fieldValues
                .entrySet()) {
            // One list per key, even when no entry converts, so a key whose entries are all
            // skipped is sent as an empty list.
            List<Object> fields = new ArrayList();
            String key = entry.getKey();
            for (ProfileEntry field : entry.getValue()) {
                Object value;
                if (field.getType()
                        .equals("string")) {
                    value = field
                            .getValue();
                } else if (field
                        .getType()
                        .equals("integer")) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric value, such
                    // as "12a"; nothing here catches it.
                    value = Integer
                            .valueOf(field
                                    .getValue());
                } else {
                    // Entries whose type is neither "string" nor "integer" are dropped from the
                    // list.
                    continue;
                }
                fields.add(value);
            }
            personalDetails.set(key, fields);
        }
        return personalDetails;
    }

    /**
     * Each mapped error goes either to a field or to a title toast; nothing is shown when no view
     * is attached.
     */
    protected void showValidationErrors(Set<FieldError> fieldErrorSet) {
        if (this.hasView()) {
            for (ValidationError error : validationService.toValidationErrors(fieldErrorSet)) {
                if (error.type == ValidationError.ErrorDisplayType.FIELD_ERROR) {
                    this.getView().showFieldError(error.message, error.messageResId);
                } else {
                    this.getView().showTitle(error.messageResId);
                }
            }
        }
    }

    @Override
    public void loadSchema() {
        // A cached schema is used at once; otherwise the schema is fetched and the result is
        // applied only if a view is still attached.
        if (this.schemaSource.getMemberSchema() != null) {
            this.onSchemaLoaded(this.schemaSource.getMemberSchema());
        } else {
            this.schemaProvider
                    .register(new RegistrationContract.RegistrationCallback() {
                        @Override
                        public void onSuccess(MemberSchemaRRO memberSchemaRRO) {
                            if (BaseRegistrationPresenter.this.hasView()) {
                                BaseRegistrationPresenter.this.onSchemaLoaded(memberSchemaRRO);
                            }
                        }

                        @Override
                        public void error(Throwable throwable) {
                            if (BaseRegistrationPresenter.this.hasView()) {
                                BaseRegistrationPresenter.this.getView().showError(throwable);
                                BaseRegistrationPresenter.this.getView().hideProgress();
                            }
                        }
                    });
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The tracker is flushed on every detach, whether or not the instance is retained.
        this.dataStore.flush();
        this.eventBus.unregister(this);
    }

    /**
     * Delivered on the main thread, so view and navigation calls are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginContract.LoginUserReady userReady) {
        if (this.hasView()) {
            // Success is tracked and navigation happens only when a view is attached; an event
            // arriving with no view is dropped.
            this.dataStore.onRegistrationSuccess(userReady.memberId);
            this.navigationHandler.onComplete(this.getView());
        }
    }
}
