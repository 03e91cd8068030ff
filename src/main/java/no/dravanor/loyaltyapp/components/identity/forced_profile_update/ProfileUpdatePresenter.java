/*
 * Drives the forced profile update flow. It asks for a profile sync, works out from the member
 * schema and user data in the result which pages to show, then moves through them as the pages
 * post events. start registers on the event bus and triggers the sync. The sync result fills
 * pages, and later start, skip and submit events move currentPage forward until it passes the last
 * page, when the view is told the flow is completed. onPause unregisters, so events arrive only
 * between start and onPause.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tracker.events.AccountTracker;
import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileUpdatePresenter extends SubscriptionPresenter<ProfileUpdateView> {
    private EventBus eventBus;
    private ProfileSyncRequest profileService;
    private ProfileSubmitView profileUpdater;
    private ProfileUpdateChecker formState;
    private SessionProvider session;
    private PostLogoutOperation tokenExpiredAction;
    private TextTransformer translator;
    private ValidationErrorMapper errorMapper;

    /**
     * Replaced with a new list in start, so a second start does not add duplicate pages. Entry i
     * is shown at pager position i+1, because position 0 is the fixed first page.
     */
    ArrayList<ProfileUpdateModel> pages = new ArrayList<>();
    /**
     * Counts in pager positions. It reaches pages.size() on the last page, and that is what the
     * advance checks compare against.
     */
    private int currentPage = 0;

    public ProfileUpdatePresenter(EventBus eventBus, ProfileSyncRequest profileService, SessionProvider session, TextTransformer translator, ValidationErrorMapper errorMapper, ProfileSubmitView profileUpdater, ProfileUpdateChecker formState, PostLogoutOperation tokenExpiredAction, AccountTracker loyaltyAnalytics, FormConfig profileComponent) {
        this.eventBus = eventBus;
        this.profileService = profileService;
        this.session = session;
        this.translator = translator;
        this.profileUpdater = profileUpdater;
        this.formState = formState;
        this.tokenExpiredAction = tokenExpiredAction;
        this.errorMapper = errorMapper;
    }

    /**
     * Keys are matched ignoring case, and a missing key counts as empty. For example, "email"
     * against {"Email": ""} returns true, while against {"EMAIL": "a@b"} it returns false.
     */
    private boolean isFieldEmpty(String fieldName, HashMap<String, Object> personalDetails) {
        for (Map.Entry<String, Object> detail : personalDetails.entrySet()) {
            if (detail.getKey().equalsIgnoreCase(fieldName)) {
                if (detail.getValue() == null || detail.getValue().toString().isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does nothing without a view. Each mapped error is sent either to a field or to a general
     * message, depending on its display type.
     */
    private void showErrors(Set<FieldError> fieldErrors) {
        if (hasView()) {
            List<ValidationError> validationErrors = errorMapper.toValidationErrors(fieldErrors);
            timber.log.Timber.d("showErrors size:"+ validationErrors.size() + " property error: " + fieldErrors.size());
            for (ValidationError error : validationErrors) {
                timber.log.Timber.d("showErrors: "+ error.message + " error: " + error.messageResId + " type: " + error.type);
                if (error.type == ValidationError.ErrorDisplayType.FIELD_ERROR) {
                    // error.message is passed as the field name, so for field errors it must hold
                    // the property name that the page looks up.
                    getView().showFieldError(error.message, error.messageResId);
                } else {
                    getView().showErrorMessage(error.messageResId);
                }
            }
        }
    }

    /**
     * Only arrays whose subtype is not "dynamic" become separate group pages; dynamic arrays stay
     * on the plain field page. getType() must not be null.
     */
    boolean isArrayProperty(ProfileProperty property) {
        return property.getType().equals("array") && (property.getSubType()==null || !property.getSubType().equals("dynamic"));
    }

    public void start() {
        // Without a session the flow ends at once, without registering for events or syncing.
        if (session.getSession() == null) {
            getView().showCompleted();
            return;
        }
        eventBus.register(this);
        pages = new ArrayList<>();
        if (hasView()) {
            // Loading stays visible until the sync result either shows the pages or completes the
            // flow.
            getView().showLoading();
        }
        profileService.sync();
    }

    /**
     * Example: with 2 pages and currentPage 1, this moves to 2 and shows it; with currentPage 2,
     * the flow completes.
     */
    void showNextPage() {
        if (hasView() && currentPage < pages.size()) {
            currentPage++;
            getView().showPage(currentPage);
        } else {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateStartEvent event){
        if(hasView()){
            // Jumps straight to position 1, the first model page, whatever currentPage was before.
            currentPage=1;
            getView().showPage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateDetails event) {

        // Only the names listed by the page are copied, and a name with no value is stored as
        // null.
        final HashMap<String, Object> updatedDetails = new HashMap<>();
        for (String property : event.fieldNames) {
            updatedDetails.put(property, event.personalDetails.get(property));
        }
        getView().showLoading();
        profileUpdater.submit(updatedDetails, new ProfileSubmitView.SubmitCallback() {
            @Override
            public void success() {
                // With 3 pages and currentPage 1, this moves to page 2. At currentPage 3, the
                // submit completes the flow.
                if (hasView() && currentPage < pages.size()) {
                    getView().hideLoading();
                    currentPage++;
                    getView().onPageAdvanced();
                    getView().showPage(currentPage);
                } else if (hasView()) {
                    getView().showCompleted();
                }
            }

            @Override
            public void onInvalid() {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showPageError();
                }
            }

            @Override
            public void onValidationErrors(Set<FieldError> fieldErrors) {
                if (hasView()) {
                    getView().hideLoading();
                    showErrors(fieldErrors);
                }
            }

            @Override
            public void onFailure() {
                if (hasView()) {
                    getView().hideLoading();
                    getView().clearErrors();
                    // Every failure clears earlier errors and marks the "msisdn" field, whatever
                    // the page shows.
                    getView().highlightField("msisdn");
                    getView().showPageError();
                }
            }

            @Override
            public void tokenExpired() {
                // Token expiry runs the post-logout operation and leaves the view state unchanged.
                tokenExpiredAction.execute();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NextPageEvent event) {
        // Same advance rule as showNextPage, triggered by Skip.
        if (hasView() && currentPage < pages.size()) {
            currentPage++;
            getView().showPage(currentPage);
        } else {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncErrorEvent event) {
        // A failed sync ends the flow instead of leaving the user on the loading screen.
        if (hasView()) {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncSuccessEvent event) {
        if (!hasView()) {
            return;
        }
        // A required property becomes a page only if isFieldEmpty reports the user's value as
        // missing or empty.
        List<String> requiredPropertyNames = event.member.getRequired();
        com.google.gson.internal.LinkedTreeMap<String, ProfileProperty> availableProperties = event.member.getProfileProperties().getProperties();
        HashMap<String, Object> userData = event.user.getProfile().getProperties();
        Map<String, ProfileProperty> requiredProperties = new HashMap<>();
        List<ProfileUpdateModel> groups = new LinkedList<>();
        Map<String, ProfileProperty> additionalProperties = new HashMap<>();

        for (String requiredProperty : requiredPropertyNames) {
            if (isFieldEmpty(requiredProperty, userData)) {
                timber.log.Timber.d("Required empty field: " + requiredProperty);
                if (isArrayProperty(event.member.getProfileProperties().get(requiredProperty))) {
                    String type = event.member.getProfileProperties().get(requiredProperty).getItems().getType();
                    List<ProfileEntry> groupItems = new ArrayList<>();
                    if (event.member.getProfileProperties().get(requiredProperty).getItems().getOptions() != null) {
                        for (String item : event.member.getProfileProperties().get(requiredProperty).getItems().getOptions()) {
                            // Each option is labelled by translating the key "property.option",
                            // for example "pets.cat"; if there is no translation, the raw option
                            // text is used.
                            String entryTitle = translator.transform(requiredProperty + "." + item);
                            groupItems.add(new ProfileEntry(item, entryTitle == null ? item : entryTitle, type));
                        }
                    }

                    groups.add(new ProfileUpdateModel(requiredProperty, groupItems, true));
                } else {
                    // All non-array required fields share a single page, which is added first.
                    requiredProperties.put(requiredProperty, event.member.getProfileProperties().get(requiredProperty));
                }
            }
        }
        if (requiredProperties.size() > 0) {
            pages.add(new ProfileUpdateModel(requiredProperties, true));
        }
        // Required group pages follow the required field page, in the order the required names
        // were listed.
        for (ProfileUpdateModel group : groups) {
            if (group.required) {
                pages.add(group);
            }
        }

        // Optional properties are offered only when formState says a check is due. The check time
        // is recorded first, so the next sync skips this pass until the checker allows it again.
        if (formState.isCheckDue()) {
            formState.recordCheckTime();

            for (Map.Entry<String, ProfileProperty> property : availableProperties.entrySet()) {
                // Unlike the required pass, this test uses exact key presence. A property the user
                // has with an empty value is therefore not offered again.
                if (!userData.containsKey(property.getKey()) && !requiredPropertyNames.contains(property.getKey())) {
                    timber.log.Timber.d("Non required empty field: " + property.getKey());
                    if (isArrayProperty(event.member.getProfileProperties().get(property.getKey()))) {
                        String type = event.member.getProfileProperties().get(property.getKey()).getItems().getType();
                        List<ProfileEntry> groupItems = new ArrayList<>();
                        if (event.member.getProfileProperties().get(property.getKey()).getItems().getOptions() != null) {
                            for (String item : event.member.getProfileProperties().get(property.getKey()).getItems().getOptions()) {
                                String entryTitle = translator.transform(property.getKey() + "." + item);
                                groupItems.add(new ProfileEntry(item, entryTitle == null ? item : entryTitle, type));
                            }
                        }
                        groups.add(new ProfileUpdateModel(property.getKey(), groupItems, false));
                    } else {
                        additionalProperties.put(property.getKey(), event.member.getProfileProperties().get(property.getKey()));
                    }
                }
            }
            if (additionalProperties.size() > 0) {
                pages.add(new ProfileUpdateModel(additionalProperties, false));
            }
            // groups still holds the required groups from above, so this filter adds only the
            // optional ones, after the optional field page.
            for (ProfileUpdateModel group : groups) {
                if (!group.required) {
                    pages.add(group);
                }
            }
        }

        // If nothing is missing, the flow completes without showing any pages.
        if (pages.size() > 0) {
            getView().showPages(pages);
            getView().hideLoading();
        } else {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncTokenExpiredEvent event) {
        // An expired token during the sync also ends the flow rather than showing pages.
        if (hasView()) {
            getView().showCompleted();
        }
    }

    /**
     * After this no events are delivered, so start must run again before the flow can continue.
     */
    public void onPause() {
        eventBus.unregister(this);
    }
}
