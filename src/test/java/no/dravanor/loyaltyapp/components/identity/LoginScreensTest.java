/*
 * Drives the login, password reset, magic link and login-required screens under Robolectric
 * against a StandinServer. The server listens on the port of the identity_api_base_url resource,
 * and the tests assert on the stored session, the next started screen and the IdentityTestApp
 * counters. Each test starts with the ComponentProvider, AuthManager and EventBus singletons
 * cleared and RxJava IO work routed to Schedulers.immediate. Network work therefore finishes
 * synchronously, and the main looper only needs idling to deliver results. The open, submit and
 * idle helpers carry the type, press, idle order that every step relies on.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Collections;

import h.a.a.a.b.a.navigation.MenuLabel;
import h.a.a.a.b.a.navigation.action.ActivityNavigationItem;

import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Logging in on the login screen against the stand-in identity backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class LoginScreensTest {
    private StandinServer server;
    private IdentityTestApp app;
    /**
     * The post-authentication intent given to every login screen. Its target is plain Activity,
     * which is why the tests compare started class names with Activity.
     */
    private final Intent postAuth = new Intent(RuntimeEnvironment.getApplication(), Activity.class);

    @Before
    public void setUp() throws Exception {
        // Static fields keep their values between tests, so the cached component, auth manager and
        // default bus are nulled. Each test then builds them fresh against its own Application.
        resetStatic(ComponentProvider.class, "component");
        resetStatic(AuthManager.class, "instance");
        resetStatic(EventBus.class, "defaultInstance");
        // Without this hook, Rx IO work would run on other threads, and the assertions after
        // idle() could run before responses arrive.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = (IdentityTestApp) RuntimeEnvironment.getApplication();
        // URI.getPort returns -1 when the base URL names no port, so the resource must carry an
        // explicit port for the server to bind where the app calls.
        server = new StandinServer(URI.create(app.getString(R.string.identity_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        // Restores the normal IO scheduler and frees the server's port before the next setUp.
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void emailAndPasswordLogInStoreTheSessionAndOpenThePostAuthScreen() {
        LoginActivity login = open();
        submit(login, ViewIds.email, IdentityBackend.SEED_EMAIL);
        // Submitting a known email reveals the password container before the password step.
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.passwordContainer).getVisibility());
        submit(login, ViewIds.password, IdentityBackend.SEED_PASSWORD);

        // Mode 0 is MODE_PRIVATE. The user name is read back from the pref_auth file under its
        // prefixed key.
        SharedPreferences prefs = app.getSharedPreferences("pref_auth", 0);
        assertEquals("Sam Member", prefs.getString("pref_auth.user_name", null));
        assertEquals(1, app.loggedIn.size());
        assertEquals(1, app.loggedIn.get(0).getMemberId());
        // The next started screen is the postAuth target, which shows that login handed control on
        // and finished itself.
        assertEquals(Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Logging out must clear the session that the login stored.
        ComponentProvider.from(app).authManager().logout();
        assertNull(ComponentProvider.from(app).authManager().getSession());
    }

    @Test
    public void wrongPasswordIsRefusedAndAnUnknownEmailIsOfferedRegistration() {
        LoginActivity login = open();
        submit(login, ViewIds.email, IdentityBackend.SEED_EMAIL);
        // A wrong password keeps focus on the password field, fires no result callback and leaves
        // the screen open.
        submit(login, ViewIds.password, "wrong");
        assertTrue(login.findViewById(ViewIds.password).hasFocus());
        assertTrue(app.loggedIn.isEmpty());
        assertFalse(login.isFinishing());

        // A fresh login screen is used, so the first screen's state plays no part. An unknown
        // address leads to RegistrationActivity and no session.
        LoginActivity other = open();
        submit(other, ViewIds.email, "nobody@example.com");
        assertTrue(shadowOf(other).getNextStartedActivity().getComponent().getClassName().endsWith(".RegistrationActivity"));
        assertNull(ComponentProvider.from(app).authManager().getSession());
    }

    @Test
    public void phoneNumberAndOneTimeCodeLogIn() {
        // Overrides the resource login mode. It must be set before open(), because the config is
        // read from the current field values.
        app.loginMode = LoginType.Msisdn;
        LoginActivity login = open();
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.country_code_panel).getVisibility());
        // The number is typed as +47 followed by SEED_MSISDN from its third character on, so the
        // seed's first two characters are replaced by the prefix.
        submit(login, ViewIds.msisdn, "+47" + IdentityBackend.SEED_MSISDN.substring(2));
        // The one-time code is read from the server's backend after the number is submitted,
        // because that request is what issues it.
        String code = server.identity().lastOneTimePassword(IdentityBackend.SEED_MSISDN);
        submit(login, ViewIds.password, code);

        assertEquals(IdentityBackend.SEED_MSISDN, ComponentProvider.from(app).authManager().getSession()
                .getMsisdnSession().getMsisdn());
        assertEquals(1, app.loggedIn.size());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordResetSendsTheTokenAndReportsAnUnknownMember() {
        LoginActivity login = open();
        login.findViewById(ViewIds.forgot_password).performClick();
        // Lets the fragment transaction commit so the DialogFragment tagged password_reset can be
        // found.
        idle();
        AlertDialog dialog = (AlertDialog) ((android.app.DialogFragment) login.getFragmentManager()
                .findFragmentByTag("password_reset")).getDialog();
        EditText email = dialog.findViewById(ViewIds.password_reset_email);
        email.setText("nobody@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // An unknown member yields the not-exist toast, and the dialog stays open for another try.
        assertEquals(app.getString(StringRes.password_reset_error_member_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        email.setText(IdentityBackend.SEED_EMAIL);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(StringRes.password_reset_dialog_message), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // A known email leaves a one-time password on the server for that address.
        assertTrue(server.identity().lastOneTimePassword(IdentityBackend.SEED_EMAIL) != null);
    }

    @Test
    public void passwordResetDialogPausedAndResumedStillGetsItsResult() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(app, postAuth)).setup();
        idle();
        controller.get().findViewById(ViewIds.forgot_password).performClick();
        idle();
        // Pausing and resuming between opening the dialog and submitting checks that the reply
        // still reaches the dialog, which is found again by tag afterwards.
        controller.pause().resume();
        idle();
        AlertDialog dialog = (AlertDialog) ((android.app.DialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag("password_reset")).getDialog();
        ((EditText) dialog.findViewById(ViewIds.password_reset_email)).setText(IdentityBackend.SEED_EMAIL);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(StringRes.password_reset_dialog_message), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void magicLinkIsSentByEmailAndItsCodeLogsIn() {
        // Passed to isSkippable in the config, and in this flow submitting the email starts
        // MagicLinkActivity instead of the password step.
        app.passwordless = true;
        LoginActivity login = open();
        submit(login, ViewIds.email, IdentityBackend.SEED_EMAIL);
        // Robolectric only records started intents, so the recorded intent is built into an
        // activity by hand.
        MagicLinkActivity pages = Robolectric.buildActivity(MagicLinkActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        // The first page's OK leads to the send button, and pressing that makes the server issue a
        // code for the email.
        pages.findViewById(ViewIds.magicLinkFirstOkButton).performClick();
        idle();
        pages.findViewById(ViewIds.magicLinkSendButton).performClick();
        idle();

        // The issued code goes in the otp extra of LoginWithMagicLinkActivity, which logs in
        // member 1 with it.
        String otp = server.identity().lastOneTimePassword(IdentityBackend.SEED_EMAIL);
        Robolectric.buildActivity(LoginWithMagicLinkActivity.class,
                new Intent(app, LoginWithMagicLinkActivity.class).putExtra("otp", otp)).setup();
        idle();
        assertEquals(1, ComponentProvider.from(app).authManager().getSession().getMemberId());
        assertEquals(1, app.loggedIn.size());
    }

    @Test
    public void magicLinkWithoutACodeReportsAnInvalidLinkAndOpensLogin() {
        // No otp extra is given, so the screen shows the invalid-link toast, starts LoginActivity
        // and fires no session callback.
        LoginWithMagicLinkActivity link = Robolectric.buildActivity(LoginWithMagicLinkActivity.class,
                new Intent(app, LoginWithMagicLinkActivity.class)).setup().get();
        idle();
        assertEquals(app.getString(StringRes.identity_magic_link_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.loggedIn.isEmpty());
    }

    @Test
    public void loginRequiredDialogOpensLoginForTheGatedScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler is given a bare host activity, the auth manager and the authenticator from
        // LoginDialogNavigatorFactory. Because no test logged in, selecting the gated item shows
        // LoginRequiredDialog.
        AuthRequiredHandler handler = new AuthRequiredHandler(host, ComponentProvider.from(app).authManager(),
                new LoginDialogNavigatorFactory().createAuthenticator(host));
        // The item's target class list names Activity, which is the screen the login must open
        // afterwards.
        ActivityNavigationItem gatedItem = new ActivityNavigationItem(new MenuLabel("Profile", 0),
                Collections.singletonList(Activity.class), 1);
        gatedItem.setCloseDrawer(true);
        handler.onItemSelected(gatedItem);
        idle();
        AlertDialog dialog = (AlertDialog) ((LoginRequiredDialog) host.getFragmentManager()
                .findFragmentByTag("LoginRequiredDialog")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the gated screen's intent under the post_authentication_intent
        // key, so login can return there.
        Intent gated = login.getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
        assertEquals(Activity.class.getName(), gated.getComponent().getClassName());
    }

    /**
     * Each call builds a new LoginActivity aimed at postAuth and idles so its start-up work is
     * done before the test touches it.
     */
    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(app, postAuth)).setup().get();
        idle();
        return activity;
    }

    /** Types the text into the field and presses the primary button. */
    private static void submit(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        // The primary button is pressed only after the text is set, and idle then delivers
        // whatever the click posted to the main looper.
        activity.findViewById(ViewIds.primary).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Nulls a static field by reflection, so setAccessible lets it reach private fields.
     * getDeclaredField throws NoSuchFieldException for an unknown name, which fails setUp.
     * RegistrationTest reuses this helper.
     */
    static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
