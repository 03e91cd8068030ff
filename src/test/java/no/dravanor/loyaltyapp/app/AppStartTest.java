/*
 * Walks the start-up chain that LauncherActivity drives: the welcome pages on a first run, then
 * the version check in VcsActivity, then HomeWebActivity. Robolectric only records the activities
 * the launcher starts. Each test therefore builds the recorded activity itself and hands that
 * activity's result back with receiveResult, and that is what moves the launcher on to its next
 * step. Only the RxJava 1 io scheduler is made immediate here.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** The app starts from its manifest: App, the launcher, the welcome pages, the update check, home. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTests.startServer();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void firstRunShowsWelcomeAndUpdateCheckThenHomeWithDrawer() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        // The welcome screen is started for a result, so this intent is also the key that
        // receiveResult matches later.
        Intent welcome = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get()
                .findViewById(no.dravanor.loyaltyapp.R.id.button).performClick();
        // The click alone does not reach the launcher; the OK result is delivered by hand with no
        // data.
        shadow.receiveResult(welcome, Activity.RESULT_OK, null);
        Intent update = shadow.getNextStartedActivityForResult().intent;
        assertEquals(VcsActivity.class.getName(), update.getComponent().getClassName());
        Activity check = Robolectric.buildActivity(VcsActivity.class, update).setup().get();
        // Idling lets the version check handle the server reply, after which the check finishes by
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.isFinishing());
        // Whatever result code the check set is passed on, so the launcher decides from that code.
        shadow.receiveResult(update, shadowOf(check).getResultCode(), null);

        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        Activity page = Robolectric.buildActivity(HomeWebActivity.class, home).setup().get();
        NavigationView drawer = page.findViewById(no.dravanor.loyaltyapp.R.id.navigation_drawer);
        assertEquals(page.getString(R.string.main_navigation_home_website), drawer.getMenu().getItem(0).getTitle());
        // The WebView is found by type because the test has no id for it.
        assertEquals(page.getString(R.string.home_website_url),
                shadowOf(AppTests.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // The second launch goes straight to home, because the first run's welcome step is
        // remembered within the same test.
        Activity next = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(HomeWebActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declinedForcedUpdateEndsTheStart() {
        // Marking the welcome pages as seen makes the launcher's first step the update check.
        GettingStartedPrefs.markGettingStartedSeen(RuntimeEnvironment.getApplication());
        // Publishes a version that the test treats as a forced update, so the check shows its
        // dialog.
        server.vcs().publish("2.0", "2.0", "https://example.invalid/app", true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent update = shadowOf(launcher).getNextStartedActivity();
        Activity check = Robolectric.buildActivity(VcsActivity.class, update).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(launcher).receiveResult(update, shadowOf(check).getResultCode(), null);
        assertTrue(launcher.isFinishing());
        // After a declined forced update the launcher finishes without starting home.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
