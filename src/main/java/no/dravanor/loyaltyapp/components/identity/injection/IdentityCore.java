/*
 * Lists the shared objects that the identity screens draw from one application-level graph: form
 * configuration, the Android context, the event bus, account tracking, authentication and the
 * identity repository, followed by the login, registration, profile, parking and consent pieces. A
 * screen builds its own component with an IdentityCore as its parent, as ParkingActivity does by
 * passing ComponentProvider.from(getApplication()) to its builder. Every type listed here then
 * reaches that screen's objects from this graph. Each method is a plain getter with no arguments,
 * and the implementation decides how long each object lives and whether it is shared.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import android.content.Context;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

/**
 * The application-wide identity component: what the screen components take from the app's
 * identity graph (AppModule) as their parent dependencies.
 */
public interface IdentityCore {

    FormConfig formConfig();

    Context context();

    EventBus eventBus();

    AccountTracker accountTracker();

    AuthManager authManager();

    IdentityRepository identityRepository();

    TextTransformer textTransformer();

    MemberSchemaHolder memberSchemaHolder();

    EnqueuedMagicLinkStorage magicLinkStorage();

    InterestsModel interestsModel();

    InterestsApi interestsApi();

    LoginContract loginContract();

    LoginFlowContract loginFlow();

    LoginEvents loginEvents();

    MagicLinkContract magicLinkContract();

    PasswordResetUseCase passwordReset();

    RegistrationContract registrationContract();

    RegistrationView registrationView();

    TermsView termsView();

    LicensePlatesContract parkingAccess();

    CustomFieldsView customFields();

    PersonalDetailsView personalDetailsView();

    ProfileSubmitView profileSubmit();

    ProfileSyncRequest profileSync();

    ProfileRefreshRequest profileRefresh();

    ProfileUpdateChecker profileUpdateChecker();

    ConsentsCheckScheduler consentsCheckScheduler();

    /**
     * This is the only method here that takes an object instead of returning one. The activity is
     * passed in to get its dependencies straight from this graph, with no screen component in
     * between. It has to be called before the activity uses any of those dependencies.
     */
    void injectTermsAndConditionsActivity(TermsAndConditionsActivity activity);
}
