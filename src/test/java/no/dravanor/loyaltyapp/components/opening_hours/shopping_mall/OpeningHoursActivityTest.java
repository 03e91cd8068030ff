/*
 * Runs the full App through AppRunner against a StandinServer listening on the port of the shops
 * API URL, with RxJava IO work run immediately. The first test opens the opening hours screen
 * through the app's navigation. It checks the header, the four grouped day rows, and that the row
 * for the current weekday is both flagged in the adapter and activated on screen. The second test
 * calls the opening hours service directly with a wrong auth key and expects the request to fail
 * with an HttpException.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.opening_hours.api.AuthKeyInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppRunner;
import no.dravanor.loyaltyapp.app.AppTests;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** The mall opening hours screen and its API, against the stand-in server. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App.class)
public class OpeningHoursActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Immediate IO makes the opening hours request finish while the activity opens, so the
        // adapter is filled before the asserts.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Application app = RuntimeEnvironment.getApplication();
        // The server takes the port from the shops API URL in the app's resources, so the app's
        // requests reach it.
        server = new StandinServer(URI.create(app.getString(R.string.shops_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void listsTheWeekGroupedWithTodayMarked() {
        // The screen is opened through the navigation entry with this label, as a user would open
        // it.
        OpeningHoursActivity activity = AppTests.open(OpeningHoursActivity.class, R.string.main_navigation_opening_hours);

        RecyclerView list = activity.findViewById(R.id.contentView);
        OpeningHoursAdapter adapter = (OpeningHoursAdapter) list.getAdapter();
        // Adapter item 0 is the header; items 1 to 4 are the grouped day entries.
        assertEquals("Opening hours", ((OpeningHoursAdapter.HeaderItem) adapter.getItem(0)).title);
        List<String> rows = new ArrayList<>();
        int todayRow = -1;
        for (int i = 1; i <= 4; i++) {
            OpeningHoursAdapter.EntryItem entry = (OpeningHoursAdapter.EntryItem) adapter.getItem(i);
            rows.add(entry.label + " " + entry.hours);
            if (entry.today) {
                todayRow = i;
            }
        }
        assertEquals(Arrays.asList("Monday - Wednesday 10-20", "Thursday - Friday 10-21",
                "Saturday 10-18", "Sunday Closed"), rows);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Sunday must be tested first, because
        // at 1 it would otherwise fall through to row 1. Friday is 6, at least THURSDAY (5), so it
        // maps to row 2.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int expected = today == Calendar.SUNDAY ? 4 : today == Calendar.SATURDAY ? 3
                : today >= Calendar.THURSDAY ? 2 : 1;
        assertEquals(expected, todayRow);
        // measure(0, 0) passes unspecified specs; the 2000-pixel-high layout is tall enough to
        // give all five items view holders.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The today row is also activated on screen, not only flagged in the adapter.
        assertTrue(list.findViewHolderForAdapterPosition(todayRow).itemView.isActivated());
    }

    @Test(expected = HttpException.class)
    public void aBadKeyIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // The interceptor puts "wrong-key" on every request, so the server refuses them.
        OpeningHoursService service = new Retrofit.Builder()
                .baseUrl(app.getString(R.string.shops_api_base_url))
                .client(new OkHttpClient.Builder().addInterceptor(new AuthKeyInterceptor("wrong-key")).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OpeningHoursService.class);
        // toBlocking().first() rethrows the request's error, and the test passes only if that
        // error is an HttpException.
        new OpeningHoursRepository(new ConnectivityChecker(app), service).getOpeningHours().toBlocking().first();
    }
}
