/*
 * Constructs the profile-form, profile and interests objects of the identity component from
 * collaborators that are already built. Several methods read single settings out of FormConfig at
 * construction time, such as the field style and the progress, keyboard and read-only flags,
 * instead of handing on the whole config. By type, the methods chain: createActivityHelper and
 * createSessionManager produce the ProfileFormBuilder and PropertyFormBuilder that
 * createSessionRepository combines into a ProfileFormLoader, which createProfilePresenter consumes
 * together with createStore's ValidationErrorMapper and createProfileStore's ProfileView. No
 * method keeps state, so each call returns a new instance.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FieldIconMapper;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.ProfileUpdateInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.profile.ConsentStepContract;
import no.dravanor.loyaltyapp.components.identity.profile.ConsentStepPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter3;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileUseCaseRunner;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewConsumer;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

public class IdentityModule2 {
    /**
     * Passes its three inputs through unchanged; SessionManagerFactory calls this method.
     */
    public PropertyFormBuilder createSessionManager(TextTransformer tokenStore, OptionIndexResolver sessionDataSource,
                                             FormConfig identityManager) {
        return new PropertyFormBuilder(tokenStore, sessionDataSource, identityManager);
    }

    /**
     * The three FormConfig flags are read once, here, and their values are passed to the loader,
     * so later changes to the config do not reach an existing ProfileFormLoader through these
     * arguments.
     */
    public ProfileFormLoader createSessionRepository(ProfileFormBuilder activityHelper, PropertyFormBuilder sessionManager,
                                              FormConfig identityManager) {
        return new ProfileFormLoader(activityHelper, sessionManager, identityManager.isShowProgress(),
            identityManager.isShowKeyboard(), identityManager.isReadOnly());
    }

    public ValidationErrorMapper createStore() {
        return new ValidationErrorMapper();
    }

    /**
     * Package-private, unlike the other methods, so only code in this di package can call it. The
     * FieldIconMapper is exposed only through the OptionIndexResolver type that
     * createSessionManager takes.
     */
    OptionIndexResolver createTokenStore() {
        return new FieldIconMapper();
    }

    /**
     * Returns the ProfileInterestsPresenter variant behind the InterestsPresenter type.
     * createSettingsPresenter builds the other interests presenter, which takes no ProfileView.
     */
    public InterestsPresenter createPresenter(InterestsModel model, InterestsApi api, EventBus eventBus, ProfileView store) {
        return new ProfileInterestsPresenter(model, api, eventBus, store);
    }

    /**
     * Only the field style is taken from the config; the use-case runner receives nothing else
     * from FormConfig here.
     */
    public ProfileView createProfileStore(FormConfig identityManager) {
        return new ProfileUseCaseRunner(identityManager.getFieldStyle());
    }

    public DetailsSelectionView createRegistrationPresenter(CustomFieldsView profileRepository,
                                                           EventBus eventBus) {
        // The fully qualified name is needed because ProfilePresenter from the profile package is
        // already imported for createProfileScreen.
        return new no.dravanor.loyaltyapp.components.identity.profile.ui.ProfilePresenter(profileRepository, eventBus);
    }

    public LicensePlatesPresenter createParkingPresenter(LicensePlatesContract model, FormConfig identityManager,
                                                  CustomFieldsView profileRepository,
                                                  EventBus eventBus) {
        // The field style is pulled out of FormConfig here, so the presenter receives only that
        // value and not the config.
        return new LicensePlatesPresenter(model, identityManager.getFieldStyle(), profileRepository, eventBus);
    }


    public ProfilePresenter2 createProfilePresenter(PersonalDetailsView model, ProfileViewConsumer profileListener,
                                             EventBus eventBus, AccountTracker tracker,
                                             ValidationErrorMapper mapper,
                                             ProfileFormLoader sessionRepository,
                                             ProfileView profileStore, TermsView termsView) {
        // ProfilePresenter3 is returned under the ProfilePresenter2 type, so callers depend only
        // on that type. The arguments keep the parameter order.
        return new ProfilePresenter3(model, profileListener, eventBus, tracker, mapper, sessionRepository,
            profileStore, termsView);
    }

    public ProfileViewConsumer createProfileListener(FormConfig identityManager) {
        return new ProfileViewConsumer() {
            @Override
            public void onViewReady(ProfileView2 view) {

            }
        };
    }

    /**
     * Each call makes a new ProfileFormBuilder for the given Activity; nothing is reused across
     * calls.
     */
    public ProfileFormBuilder createActivityHelper(Activity activity) {
        return new ProfileFormBuilder(activity);
    }

    public ProfileFragmentNavigator createProfileFragment(Activity activity) {
        // Takes the Activity's platform FragmentManager at creation time and hands only that to
        // the navigator.
        return new ProfileFragmentNavigator(activity.getFragmentManager());
    }

    public ConsentStepContract createProfileScreen(ProfileView storePageView, EventBus eventBus,
                                            AccountTracker tracker, AuthManager settingsManager,
                                            ProfileSyncRequest profileStore,
                                            FormConfig identityManager,
                                            ProfileRefreshRequest refreshRequest) {
        // The presenter is chosen once, at creation. With no session from AuthManager a
        // ProfilePresenter is built, otherwise a ConsentStepPresenter. A session that starts or
        // ends later does not swap the instance already returned.
        if (settingsManager.getSession() == null) {
            return new ProfilePresenter(storePageView, profileStore, eventBus, tracker, settingsManager,
                identityManager, refreshRequest);
        }
        // Same inputs as the no-session branch, but here tracker comes third and profileStore
        // fourth, so keep each constructor's own order when editing.
        return new ConsentStepPresenter(storePageView, eventBus, tracker, profileStore, settingsManager,
            identityManager, refreshRequest);
    }

    public ProfileUpdatePresenter createForcedUpdate(EventBus eventBus, ProfileSyncRequest profileStore,
                                              AuthManager settingsManager, TextTransformer tokenStore,
                                              ValidationErrorMapper validationErrorMapper,
                                              ProfileSubmitView profileRepository,
                                              AccountTracker tracker,
                                              ProfileUpdateChecker forcedProfileUpdateManager,
                                              FormConfig identityManager) {
        // The field style is passed separately, and FormConfig is also passed whole as the last
        // argument. The tracker comes after the field style here, not where it sits in this
        // method's parameter list.
        return new ProfileUpdatePresenter(eventBus, profileStore, settingsManager, tokenStore,
            validationErrorMapper, profileRepository, forcedProfileUpdateManager,
            identityManager.getFieldStyle(), tracker, identityManager);
    }

    public ProfileUpdateInterestsPresenter createSettingsPresenter(InterestsModel model, InterestsApi api,
                                                    EventBus eventBus) {
        return new ProfileUpdateInterestsPresenter(model, api, eventBus);
    }
}
