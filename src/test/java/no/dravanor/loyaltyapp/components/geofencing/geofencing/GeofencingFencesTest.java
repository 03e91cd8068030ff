/*
 * Runs the geofencing component under Robolectric against a local StandinServer. setUp grants fine
 * location, enables storage and initializes Geofencing, so each test starts after one download,
 * with the fence stored and a PendingIntent registered. The tests check that a second initialize
 * does not download again and that a boot broadcast registers the stored fences again without
 * downloading. They also check that dwell transitions sent through the registered intent show a
 * notification once and queue tracker events. The transition helper builds the location extras by
 * hand and passes the broadcast straight to GeofenceTransitionsJobIntentService, so it needs the
 * intent that setUp registered.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingTestApp;
import no.dravanor.loyaltyapp.components.geofencing.R;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.RunTimeRRO;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder;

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
import standin.server.DmpBackend;
import standin.server.StandinServer;

/**
 * Fences downloaded from the stand-in server, stored and registered at app start and after boot,
 * and transitions delivered through the registered PendingIntent as Play services would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GeofencingTestApp.class)
public class GeofencingFencesTest {
    /**
     * Request id of the fence the server serves; tests compare it with the stored fence and reuse
     * it in the transitions they send.
     */
    private static final String FENCE = "mall-entrance-north";
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Makes Rx IO work run on the calling thread, so downloads and storage writes finish
        // inside the looper idling; tearDown resets the hook.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = RuntimeEnvironment.getApplication();
        // The server takes its port from the component's configured base URL, so the app's own
        // requests reach it.
        server = new StandinServer(URI.create(app.getString(R.string.geofencing_api_base_url)).getPort());
        server.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Set before initialize, so the enabled flag is already stored when the component starts.
        GeofencingComponentHolder.INSTANCE.getComponent(app).getStorage().setEnabled(true);
        Geofencing.Companion.initialize(app);
        idle();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void fencesAreFetchedStoredAndRegisteredOncePerInterval() {
        // setUp caused exactly one download, of the production fences file.
        assertEquals(List.of("geofencing-prod/fences.json"), server.geofencing().downloads());
        assertEquals(FENCE, storage().loadFences().get(0).getIdentifier());
        assertNotNull(registeredIntent());

        // A second initialize must reuse what is stored: the download count stays at 1.
        Geofencing.Companion.initialize(app);
        idle();
        assertEquals(1, server.geofencing().downloads().size());
    }

    @Test
    public void bootRegistersTheStoredFencesAgain() {
        // The registration is removed first, so only the boot path can create it again; the
        // assertion below confirms it is gone.
        registeredIntent().cancel();
        GeofencingTestApp.newProcess();
        assertNull(registeredIntent());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        assertNotNull(registeredIntent());
        assertEquals(FENCE, storage().loadFences().get(0).getIdentifier());
        // Registering again after boot uses the stored fence and makes no second download.
        assertEquals(1, server.geofencing().downloads().size());
    }

    @Test
    public void enteringAFenceNotifiesOncePerWeek() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // The first dwell shows a notification whose title and deep link come from the served
        // fence data.
        transition(Geofence.GEOFENCE_TRANSITION_DWELL);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Welcome to the mall", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("loyaltyapp://offers/17", shadowOf(shown.get(0).contentIntent).getSavedIntent().getDataString());

        notifications.cancelAll();
        // A second dwell in the same week must show nothing.
        transition(Geofence.GEOFENCE_TRANSITION_DWELL);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // The tracker's events reach the DMP stand-in when its upload service runs.
        Intent upload = shadowOf(app).getNextStartedService();
        // Running DmpService with the intent the tracker started sends the queued events to the
        // server's DMP backend.
        Robolectric.buildService(DmpService.class, upload).create().startCommand(0, 1);
        List<String> tracked = new ArrayList<>();
        for (DmpBackend.Event event : server.dmp().events()) {
            // Each event becomes "type reason", with an empty reason when absent, which is why the
            // success entry ends in a space.
            tracked.add(event.type() + " " + event.properties().getOrDefault("reason", ""));
        }
        assertTrue(tracked.contains("geofencing:notification_succeed "));
        assertTrue(tracked.contains("geofencing:notification_failed WEEKLY_LIMIT_EXCEEDED"));
    }

    @Test
    public void aDayWithTwoWindowsNotifiesInTheOneThatIsOpen() throws Exception {
        Calendar now = Calendar.getInstance();
        String day = new SimpleDateFormat("EEE", Locale.US).format(now.getTime());
        // True from 01:00 on. At 14:30 the first window is 00:00–00:59 and closed; at 00:30 it is
        // 23:00–23:59 and closed. The second window, 00:00–23:59, is open in both cases, so only
        // it can allow the notification.
        boolean pastOne = now.get(Calendar.HOUR_OF_DAY) > 0;
        GeofencingGroupRRO fence = storage().loadFences().get(0);
        fence.setRunTimes(List.of(window(day, pastOne ? "00:00" : "23:00", pastOne ? "00:59" : "23:59"),
                window(day, "00:00", "23:59")));
        // Saving the changed fence replaces the stored list before the transition reads it.
        storage().saveFences(List.of(fence));

        transition(Geofence.GEOFENCE_TRANSITION_DWELL);
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    private static RunTimeRRO window(String day, String from, String to) {
        RunTimeRRO window = new RunTimeRRO();
        window.setDay(day);
        window.setFrom(from);
        window.setTo(to);
        return window;
    }

    /** Sends a transition of the stored fence through the registered PendingIntent, then runs the job. */
    private void transition(int type) throws Exception {
        // The fence carries the stored id; region, loitering delay in milliseconds and expiry only
        // need to satisfy the builder.
        Geofence fence = new Geofence.Builder().setRequestId(FENCE).setCircularRegion(59.9139, 10.7522, 150)
                .setLoiteringDelay(120000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(type).build();
        ArrayList<byte[]> fences = new ArrayList<>();
        // Fences go in as serialized byte arrays in a list extra, with the transition type under
        // its own key, matching the extras the location library reads back.
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
        Intent extras = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        // Sending fills these extras into the registered broadcast intent, as a real transition
        // would.
        registeredIntent().send(app, 0, extras);
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is that filled-in intent; it is handed to the job service directly
        // instead of going through the receiver's enqueue.
        Intent delivered = sent.get(sent.size() - 1);
        GeofenceTransitionsJobIntentService service =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class, delivered).create().get();
        service.onHandleWork(delivered);
    }

    /**
     * With FLAG_NO_CREATE this returns null when no matching broadcast intent with request code
     * 555 exists, which lets tests check registration without creating one.
     */
    private PendingIntent registeredIntent() {
        return PendingIntent.getBroadcast(app, 555, new Intent(app, GeofenceTransitionsReceiver.class),
                PendingIntent.FLAG_NO_CREATE);
    }

    private GeofenceStorage storage() {
        return GeofencingComponentHolder.INSTANCE.getComponent(app).getStorage();
    }

    private static void idle() {
        // Advances the main looper three seconds of scheduled time so delayed tasks posted during
        // start-up or handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
