/*
 * Checks the DMP tracker end to end. Tracked events are kept in the event store, a flush with the
 * server down leaves them there, and a flush after StandinServer starts uploads them all and
 * empties the store. Robolectric does not run started services, so flush checks that DmpService
 * was requested and then creates and runs it by hand. storedEvents reads the store through a
 * DmpService injected from the shared component.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.net.URI;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.southbay.R;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.DmpBackend;
import standin.server.StandinServer;

/** DMP tracking through the tracker that components/dmp builds, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DmpTrackingTest {
    private StandinServer server;

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        // The server is only created partway through the test, so it is still null if the test
        // failed before that point.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void tracksStoresAndFlushesWhenTheServerIsUp() throws Exception {
        // Makes the service's upload run synchronously, so the store can be checked right after
        // startCommand.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = app.getString(R.string.dmp_api_base_url);
        DmpConfig config = new DmpConfig(baseUrl, app.getString(R.string.dmp_public_token), new OkHttpClient());
        DmpTracker tracker = DmpComponentHolder.init(app, config).profileForm();

        // Other tests in this process may have stored events in the same tracker before.
        int before = storedEvents().size();
        tracker.identify(new EventProperties().putInteger("member_id", 7));
        tracker.track("profile:open");
        tracker.track("offer:open", new EventProperties().putString("offer_id", "12"));
        // identify adds no stored event of its own: three calls add only two events.
        assertEquals(before + 2, storedEvents().size());

        // Server down: the flush fails and the events stay stored.
        flush(tracker, app);
        assertEquals(before + 2, storedEvents().size());

        server = new StandinServer(URI.create(baseUrl).getPort());
        server.start();
        flush(tracker, app);
        assertEquals(0, storedEvents().size());
        List<DmpBackend.Event> received = server.dmp().events();
        assertEquals(before + 2, received.size());
        // Index 'before' skips the events left by earlier tests, which the server receives ahead
        // of this test's two.
        DmpBackend.Event profileOpen = received.get(before);
        DmpBackend.Event offerOpen = received.get(before + 1);
        assertEquals("profile:open", profileOpen.type());
        // The member_id set by identify appears on the later profile:open event. Properties come
        // back as parsed JSON numbers, hence the Number cast.
        assertEquals(7, ((Number) profileOpen.properties().get("member_id")).intValue());
        assertEquals("12", offerOpen.properties().get("offer_id"));
        // The tracker adds platform itself, since the test never set it.
        assertEquals("android", offerOpen.properties().get("platform"));
    }

    private static List<Event> storedEvents() {
        DmpService service = new DmpService();
        DmpComponentHolder.getComponent().inject(service);
        // toBlocking().single() waits for the one emitted list and fails unless exactly one list
        // is emitted.
        return service.eventStore.loadAll().toBlocking().single();
    }

    private static void flush(DmpTracker tracker, Application app) {
        tracker.flush();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DmpService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, which runs the upload once.
        Robolectric.buildService(DmpService.class, started).create().startCommand(0, 1);
    }
}
