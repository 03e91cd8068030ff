/*
 * Exercises ShopCollectionActivity under Robolectric, with a StandinServer on the configured shops
 * port and Rx IO work on the trampoline scheduler. One test opens a shop's options dialog and
 * checks that the second option starts a dial intent. The other feeds the activity three lists,
 * the third arriving while the second is being diffed, and checks the final names and that insert
 * and remove notifications add up to the item count. shownShops idles the main looper with short
 * sleeps so background diffs can post back, then lays out the list and reads the header texts.
 */
package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import no.dravanor.loyaltyapp.components.shops.data.Shop;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.server.StandinServer;

/** The shop directory against the stand-in server: a shop's options (the App tests take its filters and favourites). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopsTestApp.class)
public class ShopCollectionActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs IO work on the calling thread, so network results arrive without a real
        // background scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The token must be set before the activity is built, which happens inside each test.
        ShopsTestApp.accessToken = "member-token";
        server = new StandinServer(URI.create(RuntimeEnvironment.getApplication()
                .getString(no.dravanor.loyaltyapp.southbay.R.string.shops_api_base_url)).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void aShopOptionStartsItsIntent() throws Exception {
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class).setup().get();
        shownShops(activity);
        row(activity, "Alma Books").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) sheet.findViewById(android.R.id.content);
        ViewGroup options = (ViewGroup) rows.getChildAt(0);
        // The options sheet has four rows; the second is expected to dial the shop.
        assertEquals(4, options.getChildCount());
        options.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel", started.getData().getScheme());
    }

    @Test
    public void anUpdateDuringTheFollowUpDiffWaitsForIt() throws Exception {
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class).setup().get();
        shownShops(activity);
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        // Starts at the current count and follows insert and remove events, e.g. 3 items plus an
        // insert of 2 gives 5; a change applied without matching notifications makes it differ
        // from getItemCount.
        int[] notified = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { notified[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { notified[0] -= count; }
        });

        activity.showShops(shops("Alma Books"));
        // The second list arrives while the first may still be diffing, so it has to wait its
        // turn.
        activity.showShops(shops("Alma Books", "Bergen Shoes"));
        // runs the main thread's tasks one by one until the first list is applied, which starts the
        // diff of the queued one; a third list comes meanwhile
        int shown = adapter.getItemCount();
        // Stops once the count changes, meaning the first list was applied; capped at 1000 tasks,
        // with 1 ms sleeps letting the diff thread post back.
        for (int i = 0; i < 1000 && adapter.getItemCount() == shown; i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // This third list lands while the second list's diff is still running.
        activity.showShops(shops("Alma Books", "Bergen Shoes", "Coffee Corner"));

        assertEquals(List.of("Alma Books", "Bergen Shoes", "Coffee Corner"), shownShops(activity));
        assertEquals(adapter.getItemCount(), notified[0]);
    }

    private static List<Shop> shops(String... names) {
        List<Shop> shops = new ArrayList<>();
        for (String name : names) {
            // Each shop gets the name in its first two fields and null elsewhere, which is enough
            // for the row header.
            shops.add(new Shop(name, name, null, null, null, null, null, null, null, null, null, null, null, null));
        }
        return shops;
    }

    private static RecyclerView list(ShopCollectionActivity activity) {
        return activity.findViewById(no.dravanor.loyaltyapp.southbay.R.id.contentView);
    }

    /** Lets the list's background diffs land, lays it out and gives the shop names shown. */
    public static List<String> shownShops(ShopCollectionActivity activity) throws InterruptedException {
        // Forty rounds of idling with 5 ms sleeps give diffs running off the main thread time to
        // post their results back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        RecyclerView list = list(activity);
        // Measured and laid out explicitly at 480 by 4000 pixels so rows are bound as child views;
        // only laid-out children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.header);
            // Children without a header view are skipped, so only shop rows are named.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View row(ShopCollectionActivity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header);
            if (header != null && header.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no laid-out row has that header text.
        throw new AssertionError("no row " + name);
    }
}
