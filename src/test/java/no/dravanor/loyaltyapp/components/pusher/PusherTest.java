/*
 * Exercises push messaging under Robolectric against a StandinServer listening on the port of the
 * configured pusher API URL. It covers registering a device token with a signed request, showing
 * an incoming push as a notification, and tracking the notification's open as a DMP event. setUp
 * makes RxJava 2, RxAndroid and RxJava 1 schedulers run work on the calling thread, and clears the
 * static components so each test builds its Pusher from HostApp afresh. It also starts the server
 * with a session for member 42 and registers a launcher activity for an opened push to land on.
 * Tests drive NotificationService directly, fire the notification's saved intent into
 * PushHandlingActivity, then run the DmpService starts that followed so the server receives the
 * tracked events.
 */
package no.dravanor.loyaltyapp.components.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.app_linking.AppLinks;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.SchemeHostUriMatcher;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.di.PushComponentHolder;
import no.dravanor.loyaltyapp.southbay.R;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import standin.server.DmpBackend;
import standin.server.StandinServer;

/** Push tokens on login and logout, and a push shown and opened, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PusherTest.HostApp.class)
public class PusherTest {
    /**
     * MEMBER and ACCESS have to agree with each other: setUp opens the server session with both,
     * and SESSION reports both, so a token sent under this session is filed under member 42.
     */
    static final int MEMBER = 42;
    static final String ACCESS = "access-42";
    /**
     * The activity the tests expect an opened push to start; setUp registers it with a
     * MAIN/LAUNCHER filter so the package manager knows it.
     */
    static final String LAUNCHER = "no.dravanor.loyaltyapp.app.LauncherActivity";
    /** The signing secret the app is given; null means the one in the settings. */
    static String secret;

    /**
     * Fixed session double with person 1, member 42, access token "access-42" and no MSISDN
     * session. HostApp's SessionProvider returns it, and badSignatureIsRefused attaches it to
     * PusherSessions.
     */
    static final AuthToken SESSION = new AuthToken() {
        @Override public int getPersonId() { return 1; }
        @Override public MsisdnInput getMsisdnSession() { return null; }
        @Override public int getMemberId() { return MEMBER; }
        @Override public String getAccessToken() { return ACCESS; }
    };

    /** Stands in for the App until it comes in: hands push messaging its settings. */
    public static class HostApp extends Application implements PusherProvider {
        /**
         * Built on first request and then cached for the life of this app. A test that changes
         * secret must null this field and clear PushComponentHolder before initialising again,
         * otherwise the Pusher with the old secret stays in use.
         */
        private Pusher pusher;

        @Override
        public Pusher getPusher() {
            if (pusher == null) {
                SessionProvider sessions = new SessionProvider() {
                    @Override public AuthToken getSession() { return SESSION; }
                    @Override public void logout() { }
                };
                // Every refresh request is answered at once with tokenExpired.
                RefreshTokenDelegate refresh = callback -> callback.tokenExpired();
                // URL, app id, client authorization and DMP settings come from string resources;
                // the signing secret comes from the static field when a test has set it.
                // DmpComponentHolder.init runs here, after setUp cleared that holder, so the
                // profile form belongs to this app's DMP component.
                pusher = new Pusher(getString(R.string.pusher_api_base_url), getString(R.string.pusher_app_id),
                        secret != null ? secret : getString(R.string.pusher_signing_secret),
                        getString(R.string.pusher_client_authorization), "standin-test", new OkHttpClient(),
                        sessions, refresh,
                        DmpComponentHolder.init(this, new DmpConfig(getString(R.string.dmp_api_base_url),
                                getString(R.string.dmp_public_token), new OkHttpClient())).profileForm(),
                        AppLinks.provideLinkActionResolver(this, new SchemeHostUriMatcher(this)));
            }
            return pusher;
        }
    }

    private Application app;
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // The trampoline scheduler runs IO and main-thread work on the calling thread, and RxJava
        // 1's IO goes to immediate for the same reason. Each network call to the server therefore
        // ends before the next test statement, which the assertions rely on.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        RxJavaHooks.setOnIOScheduler(scheduler -> rx.schedulers.Schedulers.immediate());
        // Both holders keep their component for the process; each test starts from its own app.
        clear(DmpComponentHolder.class);
        clear(PushComponentHolder.class);
        app = RuntimeEnvironment.getApplication();
        // The port is read from the configured pusher base URL, so the app's requests reach this
        // server unchanged; a URL with port 8080 starts the server on 8080.
        server = new StandinServer(URI.create(app.getString(R.string.pusher_api_base_url)).getPort());
        server.start();
        // The server accepts requests carrying SESSION's access token for member 42 only after
        // this session exists.
        server.pusher().startSession(ACCESS, MEMBER);
        ComponentName launcher = new ComponentName(app.getPackageName(), LAUNCHER);
        // Robolectric's package manager starts with no activities; adding the launcher component
        // and its MAIN/LAUNCHER filter lets any lookup of the launcher activity resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Firebase cannot be reached here: the token lookup at start fails and is only logged.
        PusherInitializer.init(app);
    }

    @After
    public void tearDown() {
        // The static secret is reset so a changed value never reaches later tests, and the plugins
        // are reset so other test classes get their normal schedulers back.
        secret = null;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void badSignatureIsRefused() throws Exception {
        // This secret differs from the one the server checks against, so signed requests made with
        // it are expected to be refused.
        secret = "not-the-secret";
        // Clearing the holder and the cached pusher forces PusherInitializer to build a new Pusher
        // that uses the secret set above.
        clear(PushComponentHolder.class);
        ((HostApp) app).pusher = null;
        PusherInitializer.init(app);
        // A new device token followed by attaching the session is the step that registers an app
        // token; with the bad signature the server must hold no app token for member 42.
        newService().onNewToken("push-1");
        PusherSessions.attach(SESSION);
        assertNull(server.pusher().appToken(MEMBER));
    }

    @Test
    public void pushIsShownAndItsOpenTracked() {
        // The data here is a JSON object, so the tracked event is expected to carry it parsed as a
        // map with its "campaign" entry.
        Notification shown = showPush("m-7", "{\"campaign\":\"spring\"}");
        assertEquals("Spring sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The PendingIntent's saved intent is what a tap on the notification would fire; creating
        // PushHandlingActivity with it plays that tap.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(PushHandlingActivity.class, open).create();
        assertEquals(LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The open is not sent at once; uploadDmpEvents runs the DmpService starts it triggered
        // and returns the events the server got, the open being the first.
        DmpBackend.Event opened = uploadDmpEvents(app, server).get(0);
        assertEquals("notification:open", opened.type());
        assertEquals("m-7", opened.properties().get("message_id"));
        // "push-1" is the token showPush handed to the service through onNewToken before the
        // message arrived.
        assertEquals("push-1", opened.properties().get("token"));
        assertEquals("spring", ((Map<?, ?>) opened.properties().get("push_data")).get("campaign"));
    }

    @Test
    public void pushWithDataThatIsNotAJsonObjectIsStillTrackedAndOpens() {
        // "spring" is not a JSON object, so the event must lack push_data, yet the open must still
        // be tracked and still start the launcher.
        Notification shown = showPush("m-8", "spring");
        Robolectric.buildActivity(PushHandlingActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).create();
        assertEquals(LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        DmpBackend.Event opened = uploadDmpEvents(app, server).get(0);
        assertEquals("notification:open", opened.type());
        assertEquals("m-8", opened.properties().get("message_id"));
        assertNull(opened.properties().get("push_data"));
    }

    /**
     * Nulls the private static "component" field by reflection. getDeclaredField throws if the
     * holder has no field by that exact name, failing setUp.
     */
    private static void clear(Class<?> holder) throws ReflectiveOperationException {
        Field component = holder.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
    }

    /** A push with this id and data arrives for the device's token "push-1"; returns the notification shown. */
    private Notification showPush(String messageId, String pushData) {
        // Builds a fresh service and gives it token "push-1" first, so the later open event can
        // report that token.
        NotificationService service = newService();
        service.onNewToken("push-1");
        Bundle message = new Bundle();
        message.putString("title", "Spring sale");
        message.putString("body", "Half price today");
        message.putString("message_id", messageId);
        message.putString("deep_link", "southbay://app/no-such-screen");
        message.putString("push_data", pushData);
        // RemoteMessage is built straight from the Bundle, so the keys title, body, message_id,
        // deep_link and push_data are the data entries the service reads.
        service.onMessageReceived(new RemoteMessage(message));
        // get(0) throws IndexOutOfBoundsException when nothing was posted, so a push that is not
        // shown fails the test here.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    private NotificationService newService() {
        // Each call builds and creates a new service instance; no state is shared between calls
        // through this helper.
        return Robolectric.buildService(NotificationService.class).create().get();
    }

    /** Runs the DMP uploads the pusher's flush tasks asked for; returns what the server got. */
    public static List<DmpBackend.Event> uploadDmpEvents(Application app, StandinServer server) {
        Intent started;
        // Drains every recorded service start in order and skips those whose component is not
        // DmpService; each DmpService start is replayed with its own intent through startCommand.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && DmpService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(DmpService.class, started).create().startCommand(0, 1);
            }
        }
        // The events are copied into a new list, so later uploads do not change what the caller
        // holds.
        return new ArrayList<>(server.dmp().events());
    }
}
