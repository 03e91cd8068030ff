/*
 * Covers member registration: the terms page, direct calls to the registration view with refused
 * input, and full runs through the login and registration screens with and without a password. The
 * results are checked against the profile the StandinServer stores. setUp clears the same
 * singletons as LoginScreensTest, makes Rx IO immediate and starts the server. It also registers
 * an Events recorder on the component's bus, so outcomes posted during register() are counted once
 * its idle returns. The screen helpers walk the form's view tree, fill fields by hint text, press
 * submit and idle the main looper.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.webkit.WebView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.southbay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Registering a member (terms, registration calls, interests) against the stand-in identity backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class RegistrationTest {
    /**
     * No profile exists for this address until a test registers it, as the null profileOf check
     * shows, so submitting it on login leads into registration.
     */
    private static final String EMAIL = "new.member@example.com";
    private StandinServer server;
    private IdentityTestApp app;
    /**
     * Built from the Application after the resets. It must be fetched again whenever
     * ComponentProvider's cache is cleared, as the passwordless test does.
     */
    private IdentityCore core;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        LoginScreensTest.resetStatic(ComponentProvider.class, "component");
        LoginScreensTest.resetStatic(AuthManager.class, "instance");
        LoginScreensTest.resetStatic(EventBus.class, "defaultInstance");
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = (IdentityTestApp) RuntimeEnvironment.getApplication();
        server = new StandinServer(URI.create(app.getString(R.string.identity_api_base_url)).getPort());
        server.start();
        core = ComponentProvider.from(app);
        // Registering on the component's bus after the resets means the recorder hears events from
        // this test's component.
        core.eventBus().register(events);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void termsAreShown() throws Exception {
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        // Asks the terms screen's WebView for the URL it last loaded, which must equal the
        // terms_and_conditions_url resource.
        String url = shadowOf((WebView) terms.findViewById(ViewIds.browser)).getLastLoadedUrl();
        assertEquals(app.getString(R.string.terms_and_conditions_url), url);
        // Fetches that URL with java.net.http and checks that the served page contains the terms
        // heading.
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page.contains("Terms and conditions"));
    }

    @Test
    public void aTakenEmailIsRefused() {
        // Registering the seeded email posts one EmailInUseEvent and no validation event, and
        // fires no session callback.
        register(IdentityBackend.SEED_EMAIL, details("Sam", "Other"));
        assertEquals(1, events.emailInUse);
        assertTrue(events.validation.isEmpty());
        assertTrue(app.loggedIn.isEmpty());
    }

    @Test
    public void aMissingRequiredPropertyComesBackAsAFieldError() {
        // An empty last name comes back as one FieldError keyed last_name with
        // not_contain_required_property, and no profile is stored.
        register(EMAIL, details("Nora", ""));
        assertEquals(1, events.validation.size());
        assertEquals(new FieldError("last_name", "not_contain_required_property"),
                events.validation.get(0).validationErrors.iterator().next());
        assertEquals(null, server.identity().profileOf(EMAIL));
    }

    @Test
    public void aNewMemberRegistersThroughTheScreens() {
        LoginActivity login = openLogin();
        RegistrationActivity registration = openRegistration(login);
        // The map keys are the field hints matched by fill(). Map.of takes at most ten pairs, and
        // the seven here fit.
        submit(registration, Map.of("Confirm e-mail *", EMAIL, "Password *", "secret-password",
                "Confirm password *", "secret-password", "First name *", "Nora", "Last name *", "Nordmann",
                "Birthday *", "03/02/1991", "Gender *", "Woman"));
        // Successful registration logs in with the typed email and fires one session callback.
        assertEquals(EMAIL, core.authManager().getEmail());
        assertEquals(1, app.loggedIn.size());
        // cookie_tracking was answered no: CookieConsentTracker turns automatic analytics off
        assertFalse(com.facebook.FacebookSdk.getAutoLogAppEventsEnabled());

        ListView interests = registration.findViewById(ViewIds.interest_list);
        // Clicks the row at position 1 of the interest list, and the stored profile later holds
        // the single interest food.
        interests.performItemClick(interests.getChildAt(1), 1, 1);
        registration.getFragmentManager().findFragmentByTag("fragments.interests").getView()
                .findViewById(ViewIds.submit).performClick();
        idle();
        assertTrue(registration.isFinishing());
        // Robolectric does not pass results between these activities, so the registration's result
        // code is handed to login by hand. Login then starts the post-authentication Activity and
        // finishes.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), shadowOf(registration).getResultCode(), null);
        assertEquals(Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        Map<String, Object> member = server.identity().profileOf(EMAIL);
        assertEquals("Nordmann", member.get("last_name"));
        assertEquals(List.of("food"), member.get("interests"));
    }

    @Test
    public void passwordlessRegistrationSendsAMagicLinkThatLogsTheNewMemberIn() throws Exception {
        // The component built in setUp is discarded and built again after passwordless is set, and
        // core is refreshed to point at the new one.
        app.passwordless = true;
        LoginScreensTest.resetStatic(ComponentProvider.class, "component");
        core = ComponentProvider.from(app);
        LoginActivity login = openLogin();
        RegistrationActivity registration = openRegistration(login);
        // No password fields are filled in the passwordless form.
        submit(registration, Map.of("Confirm e-mail *", EMAIL, "First name *", "Nora", "Last name *", "Nordmann",
                "Birthday *", "03/02/1991", "Gender *", "Woman"));
        assertTrue(registration.isFinishing());
        // After passwordless registration there is no session until the link's code is used.
        assertEquals(null, core.authManager().getSession());
        // Unlike the password run, the result intent is forwarded as well, and login then starts
        // the RegistrationLoginWithLinkActivity that is built by hand below.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(),
                shadowOf(registration).getResultCode(), shadowOf(registration).getResultIntent());
        RegistrationLoginWithLinkActivity sent = Robolectric.buildActivity(RegistrationLoginWithLinkActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        sent.findViewById(ViewIds.magicLinkOkButton).performClick();
        assertTrue(sent.isFinishing());

        // The code issued to the new address goes in the otp extra, which logs the new member in.
        String otp = server.identity().lastOneTimePassword(EMAIL);
        Robolectric.buildActivity(LoginWithMagicLinkActivity.class,
                new Intent(app, LoginWithMagicLinkActivity.class).putExtra("otp", otp)).setup();
        idle();
        assertEquals(EMAIL, core.authManager().getEmail());
        assertEquals(1, app.loggedIn.size());
        assertEquals("Nordmann", server.identity().profileOf(EMAIL).get("last_name"));
    }

    /**
     * Login is given a post-authentication intent aimed at plain Activity, which the password run
     * checks for afterwards.
     */
    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(app, new Intent(app, Activity.class))).setup().get();
        idle();
        return login;
    }

    /** Enters the new member's e-mail on the login screen and opens the registration it starts. */
    private static RegistrationActivity openRegistration(LoginActivity login) {
        ((EditText) login.findViewById(ViewIds.email)).setText(EMAIL);
        // Pressing primary with an address the backend does not know makes login start
        // registration.
        login.findViewById(ViewIds.primary).performClick();
        idle();
        // peekNextStartedActivity leaves the intent queued, so the tests' later
        // getNextStartedActivity calls still return it, for example when passing the result back.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).peekNextStartedActivity()).setup().visible().get();
        idle();
        return registration;
    }

    /** Fills the registration form and presses its submit button. */
    private static void submit(RegistrationActivity registration, Map<String, String> byHint) {
        // The form is the view of the fragment tagged fragments.personal_details, and submit is
        // looked up inside it.
        View form = registration.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        fill(form, byHint);
        form.findViewById(ViewIds.submit).performClick();
        idle();
    }

    /** Types the values into the text fields whose hints they are keyed by, and answers each consent no. */
    private static void fill(View view, Map<String, String> byHint) {
        // String.valueOf gives "null" for a field without a hint, and no key here uses that text,
        // so such fields are skipped.
        if (view instanceof EditText && byHint.containsKey(String.valueOf(((EditText) view).getHint()))) {
            ((EditText) view).setText(byHint.get(String.valueOf(((EditText) view).getHint())));
        }
        // Every radio button labelled No is clicked, so each consent the form shows is answered
        // no.
        if (view instanceof RadioButton && "No".equals(((RadioButton) view).getText().toString())) {
            view.performClick();
        }
        // Children are visited after the view itself, so fields nested at any depth are reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), byHint);
            }
        }
    }

    private void register(String email, ProfilePersonalDetails details) {
        // Calls the registration view directly, without any screen, using a fixed password and an
        // empty map. The idle then delivers the bus events to the Events recorder.
        core.registrationView().start(new ContactIdentifier(email, "secret-password"), details, new HashMap<>());
        idle();
    }

    /**
     * Birthday and gender are fixed, and only the names vary between tests.
     */
    private static ProfilePersonalDetails details(String firstName, String lastName) {
        return new ProfilePersonalDetails().addProperty("first_name", firstName).addProperty("last_name", lastName)
                .addProperty("birthday", "1991-02-03").addProperty("gender", "woman");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the registration outcomes posted on the bus. */
    public static final class Events {
        /**
         * Whole ValidationErrorEvents are kept so tests can inspect their validationErrors.
         */
        final List<RegistrationView.ValidationErrorEvent> validation = new ArrayList<>();

        @Subscribe
        public void on(RegistrationView.ValidationErrorEvent event) {
            validation.add(event);
        }

        /**
         * Counts EmailInUseEvents, starting at zero for each test's recorder.
         */
        int emailInUse;

        @Subscribe
        public void on(RegistrationView.EmailInUseEvent event) {
            emailInUse++;
        }
    }
}
