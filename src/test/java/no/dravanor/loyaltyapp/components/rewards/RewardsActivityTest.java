/*
 * Drives RewardsActivity against the StandinServer started by RewardsTestApp, choosing the
 * signed-in member through RewardsTestApp.memberToken before each screen is built. open() sets up
 * the activity, then advances the main looper four seconds so load requests and delayed UI work
 * finish. Tests cover joining from the terms view, the overview numbers drawn from the server's
 * data for a member, and a new-level dialog that shows once per level reached.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.StandinServer;

/** The rewards screen against the stand-in server: joining, the overview and the level dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardsTestApp.class)
public class RewardsActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = RewardsTestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * memberToken is set before setup() because the session double reads it on every request the
     * screen makes.
     */
    private static ActivityController<RewardsActivity> open(String member) {
        RewardsTestApp.memberToken = member;
        ActivityController<RewardsActivity> controller = Robolectric.buildActivity(RewardsActivity.class).setup();
        // idleFor moves the looper clock four seconds ahead, running posted and delayed tasks, so
        // loaded data and anything scheduled on a delay are on screen before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return controller;
    }

    @Test
    public void nonMemberJoinsFromTheTerms() {
        // "standin-member-ben" has not joined, so the terms acceptance view shows first instead of
        // the content.
        RewardsActivity activity = open("standin-member-ben").get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rewardsTermsAcceptanceView).getVisibility());

        activity.findViewById(R.id.rewardsTermsAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the accept click and an idle looper, the server has recorded the join and the
        // screen has swapped the terms view for the content view.
        assertTrue(server.rewards().member("standin-member-ben").joined());
        assertEquals(View.GONE, activity.findViewById(R.id.rewardsTermsAcceptanceView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rewardsContentView).getVisibility());
    }

    @Test
    public void overviewShowsTheMembersPointsLevelAndMonths() {
        RewardsActivity activity = open("standin-member-anna").get();

        // 240 points earned (level 1 of 0/300/600), 100 of them spent.
        assertEquals("140", text(activity, R.id.rewardsPoints));
        // Level 1 spans 0 to 299 earned points, so with 240 earned the next level is 2 and 300 −
        // 240 = 60 points remain; both count earned points, not the 140 balance.
        assertEquals(activity.getString(R.string.rewards_overview_level, "1"), text(activity, R.id.currentLevelTV));
        assertEquals(activity.getString(R.string.rewards_overview_level, "2"), text(activity, R.id.nextLevelTV));
        assertEquals(activity.getString(R.string.rewards_overview_remaining_points, 60), text(activity, R.id.remainingPoints));
        BarChart chart = activity.findViewById(R.id.rewardsOverviewMonthlyChart);
        // The chart shows earned points by month: six bars whose values add up to the 240 earned,
        // not to the 140 left after spending.
        float sum = 0;
        for (BarEntry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            sum += entry.getY();
        }
        assertEquals(6, chart.getData().getEntryCount());
        assertEquals(240f, sum, 0f);
    }

    @Test
    public void newLevelDialogShowsOnceWhenAHigherLevelIsReached() {
        // Level 1 is where every member starts: no dialog for it.
        ActivityController<RewardsActivity> controller = open("standin-member-anna");
        assertNull(levelDialog(controller.get()));

        // 340 points earned reach level 2 (300).
        server.rewards().member("standin-member-anna").achieve("mall_visited", 100);
        // The test relies on a pause and resume to reload the member, so the 100 points added on
        // the server show up and reach level 2.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        DialogFragment dialog = levelDialog(controller.get());
        assertNotNull(dialog);
        // dismissNow removes the fragment at once, so the next lookup by tag can only find a
        // dialog shown again.
        dialog.dismissNow();

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A second resume at the same level must show no dialog, so the level already shown has to
        // be remembered after the first dialog.
        assertNull(levelDialog(controller.get()));
    }

    private static DialogFragment levelDialog(RewardsActivity activity) {
        // findFragmentByTag gives null when no fragment with this tag is added, which the tests
        // use to mean no dialog is shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NewLevelReachedDialog");
    }

    private static String text(RewardsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
