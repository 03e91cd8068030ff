/*
 * Checks that HomeWebActivity's drawer swaps between logged-out and member items as the session
 * changes, and that picking an item starts its screen. A fresh StandinServer backs each test, and
 * the App instance read in setUp is used both to resolve item labels from its string resources and
 * to read started Intents from its shadow.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.tracker.impl.AccountTrackerImpl;

import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** The drawer of the app's screens: its items logged out and logged in, and where an item goes. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppDrawerTest {
    private StandinServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        server = AppTests.startServer();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loggedOutDrawerOffersLoginAndAnItemOpensItsScreen() {
        Activity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        List<String> items = AppTests.items(home);
        // Items are compared by label text, so the expected labels come from the App's string
        // resources.
        assertTrue(items.contains(app.getString(R.string.main_navigation_login)));
        assertFalse(items.contains(app.getString(R.string.main_navigation_profile)));

        AppTests.select(home, R.string.main_navigation_shops);
        // The drawer's item starts its screen on the application, so the Intent is read from the
        // App's shadow, not the activity's.
        assertEquals(ShopCollectionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginSwitchesToMemberItemsAndLogoutBack() {
        AuthManager session = AuthManager.getInstance(app, MsisdnParserProvider.getInstance());
        // A session is saved directly instead of through login; handing it to the session observer
        // is what moves the drawer to member items.
        session.saveEmailSession("member@example.com", "refresh", "access", 7, 8);
        app.getAppComponent().getSessionObserver().onResult(session.getSession());
        // A new HomeWebActivity is built so its drawer is filled from the updated item list.
        List<String> items = AppTests.items(Robolectric.buildActivity(HomeWebActivity.class).setup().get());
        assertTrue(items.contains(app.getString(R.string.main_navigation_profile)));
        assertFalse(items.contains(app.getString(R.string.main_navigation_login)));

        new LogoutAction(app, app.getAppComponent().getNavigationList(), session,
                new AccountTrackerImpl(DmpComponentHolder.getComponent().profileForm())).execute();
        // Logout clears the stored session and opens login in a new, cleared task, so Back cannot
        // return to member screens.
        assertNull(session.getSession());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        // After the login screen is set up, the next Home again shows the logged-out items.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        items = AppTests.items(Robolectric.buildActivity(HomeWebActivity.class).setup().get());
        assertTrue(items.contains(app.getString(R.string.main_navigation_login)));
        assertFalse(items.contains(app.getString(R.string.main_navigation_profile)));
    }
}
