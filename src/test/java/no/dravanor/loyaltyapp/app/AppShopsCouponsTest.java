/*
 * Drives the shop list, the coupon screens and the home web screen through Robolectric, against a
 * StandinServer that is started before each test. Rx is made to run at once on the test thread, so
 * server replies arrive before the assertions run. Shop tests reach the shop screen through the
 * drawer with AppTests.open. They read the chip group and the favourite filter from the list's
 * first child, and they find a shop's row by its header text. Coupon tests log the seeded member
 * in first and then follow the category list into the details screen and its activation dialog.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static no.dravanor.loyaltyapp.components.shops.ShopCollectionActivityTest.shownShops;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import standin.server.StandinServer;

/**
 * From the App's drawer: the shops' category filter, favourites and hours, the coupons' images and
 * activation dialog, and the web screens' locale.
 */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppShopsCouponsTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before the Rx hooks are set, and tearDown undoes them in the
        // reverse order.
        server = AppTests.startServer();
        AppTests.runRxAtOnce();
    }

    @After
    public void tearDown() {
        // The Rx plugins are static, so they are reset to keep other test classes in the same JVM
        // from inheriting the immediate schedulers.
        AppTests.resetRx();
        server.stop();
    }

    @Test
    public void shopsFilteredByCategory() throws Exception {
        ShopCollectionActivity shops = openShops();
        // Called first to get the list shown before the chips are read; the names it returns are
        // not used here.
        shownShops(shops);
        // The chip group is in the list's first child, a header row at position 0, not in a shop
        // row.
        ViewGroup chips = list(shops).getChildAt(0).findViewById(R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // There is no break, so every chip labelled "Books" gets clicked, not just the first
            // one.
            if (((TextView) chips.getChildAt(i)).getText().toString().equals("Books")) {
                chips.getChildAt(i).performClick();
            }
        }
        assertEquals(List.of("Alma Books"), shownShops(shops));
    }

    @Test
    public void favouriteMarkedAndFilteredByTheMember() throws Exception {
        AppTests.logIn();
        // The token of the logged-in session is the key under which the server stores this
        // member's favourites.
        String token = AuthManager.getInstance(RuntimeEnvironment.getApplication(), MsisdnParserProvider.getInstance())
                .getSession().getAccessToken();
        row(openShops(), "Bergen Shoes").findViewById(R.id.ib_favourite).performClick();
        // Idling lets the favourite request finish before the server's record is checked.
        AppTests.idle();
        assertEquals(Set.of("3"), server.shops().favourites(token));

        // A fresh screen has to load the favourite from the server; the filter button sits in the
        // header row at child 0.
        ShopCollectionActivity reopened = openShops();
        list(reopened).getChildAt(0).findViewById(R.id.ib_favourite_filter).performClick();
        assertEquals(List.of("Bergen Shoes"), shownShops(reopened));
    }

    @Test
    public void shopsShowTheirOpeningHours() throws Exception {
        TextView hours = row(openShops(), "Alma Books").findViewById(R.id.opening_hours);
        assertEquals(View.VISIBLE, hours.getVisibility());
        // The actual text is passed as the failure message; startsWith is used because the later
        // days follow Tuesday.
        assertTrue(hours.getText().toString(), hours.getText().toString().startsWith("Monday: 10-20\nTuesday: 10-20"));
    }

    @Test
    public void couponImagesLoad() throws Exception {
        AppTests.logIn();
        CouponCategoriesActivity coupons = AppTests.open(CouponCategoriesActivity.class, R.string.main_navigation_coupons);
        RecyclerView list = coupons.findViewById(IdResources.recycler);
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.image);
        // Picasso's dispatcher hands finished images over in batches, 200 ms of the clock apart.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            // The real sleep gives Picasso's background threads time to work, and idleFor moves
            // the main looper's clock 50 ms. At most 100 rounds come to about 1 s of wall time and
            // 5 s of looper time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void activationDialogGivesTheCountdownsSeconds() {
        AppTests.logIn();
        CouponCategoriesActivity coupons = AppTests.open(CouponCategoriesActivity.class, R.string.main_navigation_coupons);
        RecyclerView list = coupons.findViewById(IdResources.recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started activity but does not launch it, so the details screen
        // is built from that recorded intent.
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();
        AppTests.idle();
        details.findViewById(IdResources.activation_button).performClick();
        AppTests.idle();

        // The dialog is found by its tag through the framework FragmentManager, so it is cast to
        // android.app.DialogFragment.
        DialogFragment dialog = (DialogFragment) details.getFragmentManager().findFragmentByTag("ActivationDialogFragment");
        String message = shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
        // The expected number is read from the resource, so the test follows whatever value is
        // configured.
        int seconds = details.getResources().getInteger(R.integer.coupons_activation_time_seconds);
        assertTrue(message, message.contains(seconds + " seconds"));
    }

    @Test
    public void webScreenTakesItsLocaleFromTheApp() {
        Robolectric.buildActivity(HomeWebActivity.class).setup();
        // Passes only while no "Error" log line of this test starts with that message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Error")) {
            assertFalse(item.msg, item.msg.startsWith("Application class must implement"));
        }
    }

    private static ShopCollectionActivity openShops() {
        return AppTests.open(ShopCollectionActivity.class, R.string.main_navigation_shops);
    }

    private static RecyclerView list(ShopCollectionActivity activity) {
        return activity.findViewById(R.id.contentView);
    }

    /** The laid-out row of the shop with this name. */
    private static View row(ShopCollectionActivity activity, String name) throws InterruptedException {
        shownShops(activity);
        RecyclerView list = list(activity);
        // Only laid-out children are searched, so a row scrolled out of view is not found. Rows
        // without a header, such as the chip row, are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header);
            if (header != null && header.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the shop's name when no visible row matches.
        throw new AssertionError("no row " + name);
    }
}
