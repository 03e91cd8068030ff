/*
 * Checks that a joined member can leave the programme from RewardsStatusActivity. The test taps
 * opt out, confirms in OptOutConfirmDialog, and expects the server to record the member as no
 * longer joined while the activity finishes.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import no.dravanor.loyaltyapp.components.rewards.screens.OptOutConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandinServer;

/** The programme status screen against the stand-in server: a member leaves the programme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardsTestApp.class)
public class RewardsStatusActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = RewardsTestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void memberLeavesAfterConfirming() {
        // The member is chosen before setup, so the screen loads a joined member and shows the
        // in-programme content.
        RewardsTestApp.memberToken = "standin-member-anna";
        RewardsStatusActivity activity = Robolectric.buildActivity(RewardsStatusActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rewardsStatusInProgramContent).getVisibility());

        activity.findViewById(R.id.rewardsStatusOptOutButton).performClick();
        // Idling lets the dialog fragment commit; only after that does findFragmentByTag return it
        // and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        OptOutConfirmDialog dialog = (OptOutConfirmDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("OptOutConfirmDialog");
        // The confirm button is found in the dialog's own view, since it is not part of the
        // activity's layout.
        dialog.requireView().findViewById(R.id.rewardsOptOutDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the idle, the leave request has reached the server and the screen has closed
        // itself.
        assertFalse(server.rewards().member("standin-member-anna").joined());
        assertTrue(activity.isFinishing());
    }
}
