/*
 * Runs App features that cross screens and services: the Dmp event upload after start, the
 * geofencing onboarding gate, rewards points reached from the drawer, and tapping a notification.
 * setUp starts a StandinServer and forces Rx io and computation work to run at once on the test
 * thread; tearDown resets the hooks before stopping the server. The upload test lifts the io hook
 * partway through so the service's flushes truly overlap, then waits for them to finish before
 * checking what the server got.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.ViewIds;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.DmpBackend;
import standin.server.StandinServer;

/** DMP uploads, the geofencing onboarding, rewards from the drawer and pushes, from the App's start. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppFeaturesTest {
    private StandinServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        server = AppTests.startServer();
        app = (App) RuntimeEnvironment.getApplication();
        // Immediate schedulers make background requests synchronous, so server state is settled by
        // the time a test asserts.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        // reset clears every hook, including the io one the upload test has already lifted.
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void flushesAtOnceSendEachStoredEventOnce() throws Exception {
        // With getting started marked seen, the launcher starts VcsActivity first.
        GettingStartedPrefs.markGettingStartedSeen(app);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // VcsActivity runs its full lifecycle so that closing it records its event and starts
        // DmpService.
        Robolectric.buildActivity(VcsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().pause().stop().destroy();
        // The flushes the start asked for (three as the update screen closed), at once on io threads.
        RxJavaHooks.setOnIOScheduler(null);
        // One service instance takes every queued start, each with the next start id 1, 2, 3 and
        // so on, so the overlapping flushes share one event store.
        ServiceController<DmpService> service = Robolectric.buildService(DmpService.class).create();
        int starts = 0;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Other services started on the app are skipped; only starts aimed at DmpService are
            // counted.
            if (started.getComponent() != null && DmpService.class.getName().equals(started.getComponent().getClassName())) {
                service.withIntent(started).startCommand(0, ++starts);
            }
        }
        // Waits at most ten seconds for the service to stop itself with the last start id, meaning
        // every flush has ended; on timeout it falls through to the assertion.
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(service.get()).getStopSelfId() < starts
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        List<String> sent = new ArrayList<>();
        for (DmpBackend.Event event : server.dmp().events()) {
            sent.add(event.type());
        }
        // Overlapping flushes must not send the same stored event twice; on failure the message
        // lists every type that was sent.
        assertEquals(sent.toString(), 1, Collections.frequency(sent, "vcs:open"));
    }

    @Test
    public void offersNearbyShowsTheOnboardingOnceThenTheScreen() {
        // Reports the GPS system feature as present before the drawer item is used.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        AppTests.logIn();
        Activity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        AppTests.select(home, R.string.main_navigation_geofencing);
        Intent onboarding = shadowOf(app).getNextStartedActivity();
        assertEquals(GeofencingOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        // Rejecting the onboarding still goes on to the geofencing screen.
        Robolectric.buildActivity(GeofencingOnboardingActivity.class, onboarding).setup().get()
                .findViewById(ViewIds.geofencingOnboardingReject).performClick();
        assertEquals(GeofencingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The second pick skips onboarding, so the first visit's choice was kept.
        AppTests.select(home, R.string.main_navigation_geofencing);
        assertEquals(GeofencingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberGetsBackToTheRewardsOverviewFromTheDrawer() {
        AppTests.logIn();
        RewardsActivity rewards = AppTests.open(RewardsActivity.class, R.string.main_navigation_rewards);
        // Accepting the terms joins the member to the rewards program.
        rewards.findViewById(no.dravanor.loyaltyapp.components.rewards.R.id.rewardsTermsAccept).performClick();
        AppTests.idle();
        // Finishing and reopening makes the points come from a new screen, not from the one that
        // did the join.
        rewards.finish();

        rewards = AppTests.open(RewardsActivity.class, R.string.main_navigation_rewards);
        // The first join grants the membership achievement's 100 points.
        assertEquals("100", text(rewards, no.dravanor.loyaltyapp.components.rewards.R.id.rewardsPoints));
    }

    @Test
    public void overviewTellsThePointsToTheNextLevelOnceNewPointsCameIn() {
        AppTests.logIn();
        RewardsActivity rewards = AppTests.open(RewardsActivity.class, R.string.main_navigation_rewards);
        rewards.findViewById(no.dravanor.loyaltyapp.components.rewards.R.id.rewardsTermsAccept).performClick();
        AppTests.idle();
        String token = AuthManager.getInstance(app, MsisdnParserProvider.getInstance()).getSession().getAccessToken();
        // Granted on the server after joining; together with the join's 100 they add up as 100 +
        // 50 + 30 + 10.
        server.rewards().member(token).achieve("mall_visited", 50);
        server.rewards().member(token).achieve("coupon_used", 30);
        server.rewards().member(token).achieve("app_opened", 10);

        // Clicking makes the screen load the points again, after the server has granted the new
        // ones.
        rewards.findViewById(no.dravanor.loyaltyapp.components.rewards.R.id.rewardsOverviewYourActivities).performClick();
        AppTests.idle();
        // 190 points earned in all; the next level (300) is 110 away.
        assertEquals(rewards.getString(no.dravanor.loyaltyapp.components.rewards.R.string.rewards_overview_remaining_points, 110),
                text(rewards, no.dravanor.loyaltyapp.components.rewards.R.id.remainingPoints));
    }

    @Test
    public void olderNotificationOpensItsOwnPush() {
        // Two pushes with different ids and links; each notification must keep its own link, not
        // the later one.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onMessageReceived(push("m-1", "Family Saturday", "southbay://app/events?coll=for-kids"));
        service.onMessageReceived(push("m-2", "Coffee for two", "southbay://app/cpn?coll=food"));

        Notification older = null;
        // Finds the earlier notification among all shown by its title.
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("Family Saturday".equals(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) {
                older = shown;
            }
        }
        // Replays the earlier notification's content Intent; it must lead to events, not to the
        // later push's coupons.
        Robolectric.buildActivity(PushHandlingActivity.class, shadowOf(older.contentIntent).getSavedIntent()).create();
        assertEquals(EventsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a push from a data Bundle with one key per field the service reads; the body is made
     * from the title.
     */
    private static RemoteMessage push(String id, String title, String link) {
        Bundle data = new Bundle();
        data.putString("message_id", id);
        data.putString("title", title);
        data.putString("body", title + " at the mall");
        data.putString("deep_link", link);
        return new RemoteMessage(data);
    }

    /**
     * Text of a view by id; the view must be a TextView or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
