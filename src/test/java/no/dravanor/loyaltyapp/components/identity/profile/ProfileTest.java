/*
 * Tests the identity profile layer without any screens, with the seed member logged in during
 * setUp. It points a Retrofit IdentityApi at a StandinServer that listens on the port of the app's
 * configured base URL, then calls operations, schedulers, checkers and presenters directly.
 * Asynchronous results are collected in three ways: callbacks write into local lists or maps, sync
 * success events from the private bus go into events, and proxy views and trackers record method
 * names into calls. idle pumps the main looper until one of these shows a result. Writing
 * last-check times into shared preferences stands for the days that have passed since a check.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.ClubV3UrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateDetails;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateStartEvent;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.parsing.EmailErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsing.JsonTranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModelImpl;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentsSyncOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.UpdateProfileOperation;
import no.dravanor.loyaltyapp.components.identity.session.DelegatingTextTransformer;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.southbay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Profile, consents, end membership and forced profile update against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandinServer server;
    private Application app;
    private String baseUrl;
    private IdentityApi api;
    private IdentityRepository repository;
    private AuthManager session;
    /**
     * A private bus rather than the default one; it is handed to the presenters and operations,
     * and setUp subscribes this test to it.
     */
    private final EventBus bus = new EventBus();
    /**
     * Filled by onEvent; reload clears it before each sync and reads the first event.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Shared by every recorder a test creates, so it holds method names from views and trackers
     * alike.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Counted by the logout callbacks passed to the presenters; the end membership test waits for
     * it to rise.
     */
    private int logouts;
    /** Keeps the recorded view reachable; the presenters hold their views weakly. */
    private Object view;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base URL is built from the app's resources, and the server takes its port, so the
        // server listens where the API calls go.
        baseUrl = new ClubV3UrlBuilder(app.getString(R.string.identity_api_base_url),
                app.getString(R.string.identity_loyalty_club)).build();
        server = new StandinServer(URI.create(baseUrl).getPort());
        server.start();
        // The RxJava adapter makes API methods return Observables, which the tests turn into
        // blocking calls with toBlocking().
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = retrofit.create(IdentityApi.class);
        // 7 days between consent checks, 30 days between profile update checks, forced update on.
        FormConfig config = config(7, 30, true);
        repository = new IdentityRepository(new ConnectivityChecker(app), api, config);
        session = new AuthManager(app, MsisdnParserProvider.getInstance()) { };
        // The seed member logs in through the real API, so the session holds tokens the server
        // accepts.
        AuthenticationRRO tokens = api.authenticate(new AuthenticationBodyRRO(IdentityBackend.SEED_EMAIL,
                IdentityBackend.SEED_PASSWORD, AuthenticationBodyRRO.IDENTIFIER_EMAIL)).toBlocking().single().body();
        session.saveEmailSession(IdentityBackend.SEED_EMAIL, tokens.refreshToken, tokens.accessToken, 1, 1001);
        // Registering makes the @Subscribe method below receive sync success events posted on this
        // bus.
        bus.register(this);
    }

    @After
    public void tearDown() {
        // The bus and lists need no cleanup, since JUnit builds a new test instance, with new
        // fields, for each test.
        server.stop();
    }

    @Subscribe
    public void onEvent(ProfileSyncRequest.SyncSuccessEvent event) {
        events.add(event);
    }

    @Test
    public void editedProfileIsSavedAndShownAfterReload() {
        assertEquals("Sam", reload().get("first_name"));
        Map<String, String> outcome = submit("first_name", "Samantha");
        assertEquals("success", outcome.get("result"));
        assertEquals("Samantha", reload().get("first_name"));
    }

    @Test
    public void invalidFieldValueIsRefusedOnSave() {
        // A dotted date is refused: the server reports the field and its error code, and the
        // stored birthday stays 1990-05-17.
        Map<String, String> outcome = submit("birthday", "17.05.1990");
        assertEquals("birthday invalid_date_format", outcome.get("errors"));
        assertEquals("1990-05-17", reload().get("birthday"));
    }

    @Test
    public void consentsAreCheckedAgainOnlyAfterTheirInterval() {
        // Forced update is off here; only the 7-day consent interval matters.
        ConsentsCheckScheduler scheduler = new ConsentsCheckScheduler(config(7, 30, false), app, session,
                new ConsentsSyncOperation(session, repository));
        // markChecked records the current time; setLastCheck then moves that time back.
        scheduler.markChecked();
        // Six days ago is within the 7-day interval, so checkConsents answers false and no check
        // should start.
        setLastCheck("check_consents", "time_from_last_check", 6);
        assertFalse(scheduler.checkConsents());
        // A short 500 ms wait is enough here, since the pending flag is expected to stay false.
        idle(scheduler::isCheckPending, 500);
        assertFalse("no check within the interval", scheduler.isCheckPending());

        // Eight days ago is past the interval. checkConsents still answers false at once, and the
        // test then waits up to five seconds for the pending flag.
        setLastCheck("check_consents", "time_from_last_check", 8);
        assertFalse(scheduler.checkConsents());
        idle(scheduler::isCheckPending, 5000);
        // Once the check has run, the seed member's missing consents make checkConsents answer
        // true.
        assertTrue("the member lacks the schema's consents", scheduler.checkConsents());
    }

    @Test
    public void savedConsentsSatisfyTheCheck() {
        // The three consents are saved directly through the repository before the check runs.
        HashMap<String, Object> consents = new HashMap<>();
        consents.put("cookie_tracking", Map.of("status", true));
        consents.put("email_marketing", Map.of("status", false));
        consents.put("sms_marketing", Map.of("status", false));
        assertTrue(repository.updateProfileWithConsents(session.getAccessToken(), null, consents)
                .toBlocking().single().isSuccessful());
        List<String> outcome = new ArrayList<>();
        // Each callback adds its name, so exactly one "success" and nothing else means the check
        // found every consent it needed.
        new ConsentsSyncOperation(session, repository).checkConsents(new ConsentChecker.ConsentCheckCallback() {
            @Override public void onSuccess() { outcome.add("success"); }
            @Override public void onConsentMissing() { outcome.add("missing"); }
            @Override public void onError() { outcome.add("error"); }
        });
        idle(() -> !outcome.isEmpty(), 5000);
        assertEquals(List.of("success"), outcome);
    }

    @Test
    public void endMembershipDeletesTheMemberAndLogsOut() {
        // The logout lambda counts logouts, the tracker is a recorder, and the refresh operation
        // gets a callback that does nothing.
        ConsentStepPresenter presenter = new ProfilePresenter(new ProfileUseCaseRunner(() -> logouts++),
                syncOperation(), bus, recorder(AccountTracker.class), session, config(7, 30, true),
                new ProfileRefreshOperation(repository, session, bus, callback -> { }));
        // Storing the proxy in the view field keeps it reachable; the cast is needed because that
        // field is typed Object.
        presenter.attachView((ConsentStepView) (view = recorder(ConsentStepView.class)));
        presenter.loadConsentStep();
        assertTrue("end membership is offered", calls.contains("showConsentForm"));
        presenter.showConsentContent();
        assertTrue("the confirmation dialog is asked for", calls.contains("showConsentList"));
        // The token is read before ending membership so it can be tried against the server
        // afterwards.
        String token = session.getAccessToken();
        presenter.showConsentEmpty();
        idle(() -> logouts > 0, 5000);
        assertEquals(1, logouts);
        // The server answers 401 to the old token, which shows the member is gone server-side as
        // well as logged out locally.
        assertEquals(401, api.getMember("Bearer " + token).toBlocking().single().code());
    }

    @Test
    public void forcedUpdateAsksForRequiredFieldsAndSavesThem() {
        server.identity().addMember("new@example.com", null, "pw");
        AuthenticationRRO tokens = api.authenticate(new AuthenticationBodyRRO("new@example.com", "pw",
                AuthenticationBodyRRO.IDENTIFIER_EMAIL)).toBlocking().single().body();
        // The session now belongs to the new member, with member id 2 and person id 1002.
        session.saveEmailSession("new@example.com", tokens.refreshToken, tokens.accessToken, 2, 1002);
        ProfileUpdateChecker checker = new ProfileUpdateChecker(config(7, 30, true), app, session);
        // With forced update on, the new member is reported as needing a profile update.
        assertTrue(checker.needsProfileUpdate());
        checker.recordCheckTime();
        ProfileUpdatePresenter presenter = new ProfileUpdatePresenter(bus, syncOperation(), session,
                new DelegatingTextTransformer(), new ValidationErrorMapper(),
                new UpdateProfileOperation(repository, session, new EmailErrorParser(), callback -> { }),
                checker, () -> logouts++, recorder(AccountTracker.class), config(7, 30, true));
        presenter.attachView((ProfileUpdateView) (view = recorder(ProfileUpdateView.class)));
        // start loads the pages; the test waits until the view has been asked to show them.
        presenter.start();
        idle(() -> calls.contains("showPages"), 5000);
        bus.post(new ProfileUpdateStartEvent());
        ProfilePersonalDetails details = new ProfilePersonalDetails()
                .addProperty("first_name", "New").addProperty("last_name", "Member");
        // The posted details carry both values and the list of keys they fill.
        bus.post(new ProfileUpdateDetails(details, List.of("first_name", "last_name")));
        // showCompleted on the recorder signals the presenter finished saving.
        idle(() -> calls.contains("showCompleted"), 5000);
        assertEquals("New", reload().get("first_name"));
    }

    @Test
    public void profileUpdateCheckHonoursItsIntervalAndFlag() {
        // With forced update off, needsProfileUpdate answers false.
        ProfileUpdateChecker checker = new ProfileUpdateChecker(config(7, 30, false), app, session);
        assertFalse("forcedProfileUpdate is off", checker.needsProfileUpdate());
        // Recording the check time now means the next check is not yet due.
        checker.recordCheckTime();
        assertFalse(checker.isCheckDue());
        // 29 days is inside the 30-day interval, so no check is due; 31 days is past it, so one
        // is.
        setLastCheck("check_profile_update", "time_from_last_check_update_profile", 29);
        assertFalse(checker.isCheckDue());
        setLastCheck("check_profile_update", "time_from_last_check_update_profile", 31);
        assertTrue(checker.isCheckDue());
    }

    private ProfileSyncOperation syncOperation() {
        // A separate Retrofit for the translator API, built without the Gson converter; each call
        // builds a new operation and client.
        SchemaTranslatorApi translator = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(SchemaTranslatorApi.class);
        return new ProfileSyncOperation(repository,
                new SchemaTranslatorRepository(new ConnectivityChecker(app), translator, "standin"),
                session, bus, new JsonTranslationParser(), new InterestsModelImpl(bus, session),
                new DelegatingTextTransformer(), callback -> { }, new ConsentsOrderer(), new CookieConsentTracker(app));
    }

    /** Syncs the profile as the profile screen does and returns the member's properties. */
    private Map<String, Object> reload() {
        // Clearing first ensures the event read below comes from this sync and not an earlier one.
        events.clear();
        syncOperation().sync();
        idle(() -> !events.isEmpty(), 5000);
        // Only the first success event is used; its user's profile properties are returned.
        return ((ProfileSyncRequest.SyncSuccessEvent) events.get(0)).user.getProfile().getProperties();
    }

    private Map<String, String> submit(String key, Object value) {
        Map<String, String> outcome = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put(key, value);
        // A no-op callback is passed for the operation's last argument; the results arrive through
        // the SubmitCallback.
        new UpdateProfileOperation(repository, session, new EmailErrorParser(), callback -> { })
                .submit(data, new ProfileSubmitView.SubmitCallback() {
                    @Override public void success() { outcome.put("result", "success"); }
                    @Override public void onValidationErrors(Set<FieldError> errors) {
                        // Only the first error in the set is recorded, as "field code", for
                        // example "birthday invalid_date_format".
                        FieldError error = errors.iterator().next();
                        outcome.put("errors", error.field + " " + error.code);
                    }
                    @Override public void onFailure() { outcome.put("result", "failure"); }
                    @Override public void onInvalid() { outcome.put("result", "invalid"); }
                    @Override public void tokenExpired() { outcome.put("result", "expired"); }
                });
        idle(() -> !outcome.isEmpty(), 5000);
        return outcome;
    }

    /** Runs the main looper until the condition holds or five seconds pass. */
    private static void idle(BooleanSupplier done, long millis) {
        // The deadline is the caller's millis; the do-while still idles once and checks once even
        // if millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // Idling runs work queued on the main thread, where the callbacks and events are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping between rounds gives network threads time to answer before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    private void setLastCheck(String prefs, String key, int daysAgo) {
        // Mode 0 is private mode. commit writes synchronously, so the checker reads the new time
        // at once. With daysAgo 8 the stored time is now minus 691,200,000 ms.
        app.getSharedPreferences("no.dravanor.loyaltyapp.components.identity." + prefs, 0).edit()
                .putLong(key, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)).commit();
    }

    /** A view or tracker that records the names of the methods called on it. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The proxy implements only the given interface and records every call's method name in
        // calls, whatever its arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Methods returning boolean get false and all others get null; a method returning
            // another primitive type would throw when null is unboxed.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    /** The identity config with the consents and profile update intervals (days) and flags. */
    private FormConfig config(int consentsDays, int profileDays, boolean forced) {
        // The tests rely on setIconResId carrying the consent interval, setMinLength the profile
        // interval and setTrimmed the forced flag; the other settings are fixed for every test.
        return FormConfig.builder()
                .setFormatter(recorder(AccountTracker.class)).setAnalytics(activity -> null).setFieldType(callback -> { })
                .setFooterText("standin").setScheduler(new okhttp3.OkHttpClient()).setResultCallback(token -> { })
                .setFieldStyle(() -> { }).setSubmitLabel("standin").setHint("standin")
                .setDefaultValue("http://127.0.0.1:8765/identity/api/").setLabelText("http://127.0.0.1:8765/identity/api/")
                .setPlaceholder("standin").setInitialState(activity -> null).setLocale(Locale.ENGLISH).setTitle("47")
                .setIconResId(consentsDays).setMinLength(profileDays).setTrimmed(forced).setSecure(true)
                .build();
    }
}
