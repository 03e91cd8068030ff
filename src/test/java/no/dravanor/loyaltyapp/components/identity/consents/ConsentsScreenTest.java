/*
 * Tests the consents screen opened from an app link and the consents acceptance flow, for a guest
 * and for a member logged in directly through the identity repository. Each test resets the
 * component, auth manager and bus singletons, makes Rx IO immediate, starts a StandinServer and
 * then builds the component from the Application. logIn stores a session, and store writes answers
 * to the server, before any screen is built, so the screens read them on start.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.app_linking.resolver.AppLinkParser;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/**
 * The consents screen (opened as a consent link opens it) and the consents acceptance flow
 * against the stand-in; on the identity test Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdentityTestApp.class)
public class ConsentsScreenTest {
    private StandinServer server;
    private IdentityCore core;

    @Before
    public void setUp() throws Exception {
        // The same resets as the other identity tests, done here through Robolectric's
        // ReflectionHelpers.
        ReflectionHelpers.setStaticField(ComponentProvider.class, "component", null);
        ReflectionHelpers.setStaticField(AuthManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Uses the no-argument constructor, whereas the other identity tests take the port from
        // the base URL resource.
        server = new StandinServer();
        server.start();
        core = ComponentProvider.from(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void consentLinkShowsTheMembersAnswerAndSavesAChange() {
        logIn();
        store(Map.of("email_marketing", Map.of("status", true)));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ConsentsActivity.class);
        // Adds what the parser takes from the consent link to the intent before the screen is
        // built with it.
        new AppLinkParser(Uri.parse("southbay://app/prl/con/email_marketing")).addParamsToIntent(link);

        ConsentsActivity screen = Robolectric.buildActivity(ConsentsActivity.class, link).setup().get();
        idle();
        ViewGroup fields = screen.findViewById(ViewIds.fields);
        RadioGroup answer = fields.findViewWithTag("field:email_marketing");
        // The link names email_marketing alone, so only one field is shown. Its first radio is
        // checked because the stored status is true.
        assertEquals(1, fields.getChildCount());
        assertEquals(answer.getChildAt(0).getId(), answer.getCheckedRadioButtonId());
        // Clicking the second radio and submitting saves status false for that consent on the
        // server.
        answer.getChildAt(1).performClick();
        screen.findViewById(ViewIds.submit).performClick();
        idle();
        assertEquals(Map.of("status", false), server.identity().consentsOf(IdentityBackend.SEED_EMAIL).get("email_marketing"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        // Without logIn there is no session, so the guest view shows and the content stays hidden.
        ConsentsActivity screen = Robolectric.buildActivity(ConsentsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.guestView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(ViewIds.contentView).getVisibility());
    }

    @Test
    public void pendingCheckAsksForTheMissingConsentsAndIsDoneOnceSaved() {
        logIn();
        ConsentsCheckScheduler scheduler = core.consentsCheckScheduler();
        // A member with no stored answers has a consent check pending.
        assertTrue(scheduler.checkConsents());

        ConsentsAcceptanceActivity flow = Robolectric.buildActivity(ConsentsAcceptanceActivity.class).setup().get();
        idle();
        ViewPager pager = flow.findViewById(ViewIds.consents);
        // The current page is read again after each click because the pager moves on. Continue,
        // yes and no end with cookie_tracking saved true and email_marketing saved false.
        shown(pager).findViewById(ViewIds.consents_continue).performClick();
        idle();
        shown(pager).findViewById(ViewIds.consents_button_yes).performClick();
        idle();
        shown(pager).findViewById(ViewIds.consents_button_no).performClick();
        idle();
        Map<String, Object> saved = server.identity().consentsOf(IdentityBackend.SEED_EMAIL);
        assertEquals(Map.of("status", true), saved.get("cookie_tracking"));
        assertEquals(Map.of("status", false), saved.get("email_marketing"));
        // Saving every answer clears the pending check and finishes the flow.
        assertFalse(scheduler.isCheckPending());
        assertTrue(flow.isFinishing());
    }

    @Test
    public void memberWhoAnsweredEveryConsentIsNotAskedAndTheCheckIsDone() {
        logIn();
        // Once both consents are answered, the flow finishes on start without showing pages, and
        // the check is no longer pending.
        store(Map.of("cookie_tracking", Map.of("status", false), "email_marketing", Map.of("status", true)));

        ConsentsAcceptanceActivity flow = Robolectric.buildActivity(ConsentsAcceptanceActivity.class).setup().get();
        idle();
        assertTrue(flow.isFinishing());
        assertFalse(core.consentsCheckScheduler().isCheckPending());
    }

    private void logIn() {
        // Authenticates with the seeded credentials and waits for the reply with
        // toBlocking().single(). The returned tokens are then saved as an email session.
        AuthenticationRRO tokens = core.identityRepository()
                .authenticateByEmail(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD).toBlocking().single().body();
        core.authManager().saveEmailSession(IdentityBackend.SEED_EMAIL, tokens.refreshToken, tokens.accessToken, 1, 1001);
    }

    /** The view of the pager's current page (the adapter hands back the page it holds). */
    private static View shown(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Saves the member's answers at the stand-in (PUT members/me). */
    private void store(Map<String, Object> consents) {
        // Passes null as the second argument and copies the answers into a mutable HashMap.
        // toBlocking().single() waits for the server's reply before the screen is opened.
        core.identityRepository().updateProfileWithConsents(core.authManager().getAccessToken(), null,
                new HashMap<>(consents)).toBlocking().single();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
