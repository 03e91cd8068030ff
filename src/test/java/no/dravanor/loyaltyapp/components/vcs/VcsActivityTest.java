/*
 * Drives VcsActivity against a local StandinServer that listens on the port of the app's
 * vcs_api_base_url string. Each test publishes a version record, builds the activity, clicks a
 * dialog button through check, and then reads the activity's result code and
 * VcsFacade.shouldCheckUpdate. RxJava's IO scheduler is swapped for an immediate one, so the work
 * the activity schedules there runs on the test thread. Both the hook and the server are undone
 * after every test, so no state carries over.
 */
package no.dravanor.loyaltyapp.components.vcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.net.URI;

import no.dravanor.loyaltyapp.R;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** The update check against the stand-in version service: optional versus forced. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App.class)
public class VcsActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Application app = RuntimeEnvironment.getApplication();
        // Only the port of the configured base URL is used, so requests the app sends to that URL
        // reach this server.
        server = new StandinServer(URI.create(app.getString(R.string.vcs_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void optionalUpdateCanBeDismissedAndWaitsForTheInterval() {
        server.vcs().publish("1.1", "1.0", "https://example.invalid/app", true);
        // The check is due before any answer; once the optional update is dismissed, it stays off
        // until its interval has passed.
        assertTrue(VcsFacade.shouldCheckUpdate());
        Activity activity = check(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(VcsFacade.shouldCheckUpdate());
    }

    @Test
    public void forcedUpdateBlocksAndIsAskedAgain() {
        server.vcs().publish("2.0", "2.0", "https://example.invalid/app", true);
        Activity activity = check(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Dismissing a forced update leaves the check due, so the next start asks again, and the
        // activity reports that it was cancelled.
        assertTrue(VcsFacade.shouldCheckUpdate());
    }

    private Activity check(int button) {
        Activity activity = Robolectric.buildActivity(VcsActivity.class).setup().get();
        // Runs the work posted to the main looper, so the dialog is already shown when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog is taken to be the update dialog, and the cast needs it
        // to be the AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        return activity;
    }
}
