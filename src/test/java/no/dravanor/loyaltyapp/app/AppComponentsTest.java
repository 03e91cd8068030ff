/*
 * Runs the app's component screens end to end under Robolectric against a StandinServer that is
 * started before each test and stopped after it. Before each test AppTests.runRxAtOnce is called,
 * and AppTests.resetRx is called after. Each test reaches a screen the way the app does: through
 * AppTests.open with a navigation string resource, through an app link handled by
 * AppLinkingActivity, or through the launcher. It then checks the next started intent or the views
 * filled from the server's seeded data. Tests that need a member session call logIn first, and the
 * pusher test reads back what the server recorded.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static no.dravanor.loyaltyapp.components.shops.ShopCollectionActivityTest.shownShops;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tracker.impl.AccountTrackerImpl;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.articles.ArticlesTest;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.PusherTest;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.DmpBackend;
import standin.server.StandinServer;

/** Each component's first job, from the App's drawer (or link, or push) with the stand-in's member. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppComponentsTest {
    /**
     * A new server for each test, created in setUp and stopped in tearDown, so no test sees seeded
     * or recorded state left by another.
     */
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTests.startServer();
        AppTests.runRxAtOnce();
    }

    @After
    public void tearDown() {
        // Undoes the Rx setting made in setUp before the server is stopped, so later tests start
        // from the default schedulers.
        AppTests.resetRx();
        server.stop();
    }

    @Test
    public void profilesLinksOpenGeofencingAndTheRewardsStatusForTheLoggedInMember() {
        logIn();
        ProfileActivity profile = AppTests.open(ProfileActivity.class, R.string.main_navigation_profile);
        // The personal details fragment is looked up by its tag, and its view holds the clickable
        // fields that are found by their field tags below.
        View details = profile.getFragmentManager().findFragmentByTag("fragments.personal_details").getView();
        details.findViewWithTag("field:geofencing").performClick();
        // Lets the work posted by the click run before the started intent is read from the
        // profile's shadow.
        AppTests.idle();
        Intent geofencing = shadowOf(profile).getNextStartedActivity();
        assertEquals(GeofencingActivity.class.getName(), geofencing.getComponent().getClassName());
        // Starts the geofencing screen with the recorded intent to show that it can be set up from
        // it; the test then goes back to the same details view.
        Robolectric.buildActivity(GeofencingActivity.class, geofencing).setup();

        details.findViewWithTag("field:rewards_status").performClick();
        AppTests.idle();
        Intent link = shadowOf(profile).getNextStartedActivity();
        assertEquals(RewardsStatusActivity.class.getName(), link.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(RewardsStatusActivity.class, link).setup().get();
        AppTests.idle();
        // The logged-in member gets the not-in-program content, so that view must be visible once
        // the status screen has idled.
        assertEquals(View.VISIBLE, status.findViewById(
                no.dravanor.loyaltyapp.components.rewards.R.id.rewardsStatusNotInProgramContent).getVisibility());
    }

    @Test
    public void couponsListsCategoriesAndOpensACouponsDetails() {
        logIn();
        CouponCategoriesActivity activity = AppTests.open(CouponCategoriesActivity.class, R.string.main_navigation_coupons);

        TabLayout tabs = activity.findViewById(IdResources.tabs);
        // The three tabs come from the server's coupon categories, and the first one is labelled
        // "Food and drink".
        assertEquals(3, tabs.getTabCount());
        assertEquals("Food and drink", tabs.getTabAt(0).getText().toString());
        RecyclerView coupons = activity.findViewById(IdResources.recycler);
        assertEquals(2, coupons.getAdapter().getItemCount()); // the ended offer is left out
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the first row passes that coupon's id to the details screen in the
        // "initial_coupon_id" extra.
        assertEquals("coffee-2-for-1", details.getStringExtra("initial_coupon_id"));
    }

    @Test
    public void shopsListedAndSearched() throws Exception {
        // No logIn here, so the shop list loads without a member session.
        ShopCollectionActivity activity = AppTests.open(ShopCollectionActivity.class, R.string.main_navigation_shops);
        // The order is alphabetical without regard to case: "apple corner" sits between "Alma
        // Books" and "Bergen Shoes" even though it starts with a lowercase letter.
        assertEquals(Arrays.asList("Alma Books", "apple corner", "Bergen Shoes", "Coffee Corner"), shownShops(activity));

        // The query matches without regard to case, so "corner" keeps both "apple corner" and
        // "Coffee Corner".
        activity.onQueryChanged("corner");
        assertEquals(Arrays.asList("apple corner", "Coffee Corner"), shownShops(activity));
        // Closing the search brings back the full list of four.
        activity.onSearchClosed();
        assertEquals(4, shownShops(activity).size());
    }

    @Test
    public void eventsListedFromTheDrawer() {
        EventsActivity events = AppTests.open(EventsActivity.class, R.string.main_navigation_events);
        ViewPager pager = events.findViewById(no.dravanor.loyaltyapp.components.articles.ViewIds.contentView);
        assertEquals("Concerts", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("For kids", pager.getAdapter().getPageTitle(1).toString());
        // The titles are gathered from every page view the pager has built, so articles from both
        // categories can be checked together.
        assertTrue(ArticlesTest.titles(events).containsAll(List.of("Jazz night in the food court", "Christmas choir")));
    }

    @Test
    public void pushTokenRegisteredOnTheAppsLoginAndUnregisteredOnLogout() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The token reaches the notification service before any member is logged in; the login
        // must then register it for that member.
        Robolectric.buildService(NotificationService.class).create().get().onNewToken("push-1");
        AuthToken member = logIn();
        assertEquals("push-1", server.pusher().appToken(member.getMemberId()));
        AuthManager session = AuthManager.getInstance(app, MsisdnParserProvider.getInstance());

        // Logs out the way the app does, with the app's navigation list, the current session and
        // an account tracker built from the DMP profile form.
        new LogoutAction(app, app.getAppComponent().getNavigationList(), session,
                new AccountTrackerImpl(DmpComponentHolder.getComponent().profileForm())).execute();
        List<String> tracked = new ArrayList<>();
        // Each uploaded DMP event becomes "type token", for example "register push-1", so order
        // and token can be checked in one list.
        for (DmpBackend.Event event : PusherTest.uploadDmpEvents(app, server)) {
            tracked.add(event.type() + " " + event.properties().get("token"));
        }
        assertTrue(tracked.indexOf("register push-1") >= 0);
        // Unregister must come after register. If unregister is missing, indexOf gives -1 and this
        // check fails as well.
        assertTrue(tracked.indexOf("register push-1") < tracked.indexOf("unregister push-1"));
    }

    @Test
    public void linkOpensItsCollectionAtTheCategory() {
        // The link names the "for-kids" collection and the "santa" item. "For kids" is the second
        // pager title, so the pager should open at index 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("southbay://app/events?coll=for-kids&item=santa"));
        // Creating the linking activity is enough for it to start the target screen. The start is
        // recorded on the application's shadow, which is read on the next line.
        Robolectric.buildActivity(AppLinkingActivity.class, link).create();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsActivity.class.getName(), screen.getComponent().getClassName());
        EventsActivity events = Robolectric.buildActivity(EventsActivity.class, screen).setup().get();
        AppTests.idle();
        ViewPager pager = events.findViewById(no.dravanor.loyaltyapp.components.articles.ViewIds.contentView);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homePageLinksThatNoAppTakesStayOnThePage() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves a started intent, and none are registered here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity home = Robolectric.buildActivity(HomeWebActivity.class).setup().get();
        WebView web = AppTests.find(home.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A false return leaves the sms URL to the WebView, while tel and mailto return true.
        // Whichever way the client decides, the home screen must not finish.
        assertFalse(client.shouldOverrideUrlLoading(web, "sms:+4712345678"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+4712345678"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:post@example.com"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void consentLinkOpensTheConsentsScreenAtThatConsent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("southbay://app/prl/con/email_marketing"));
        Robolectric.buildActivity(AppLinkingActivity.class, link).create();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsentsActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("email_marketing", screen.getStringExtra("consent_id"));
    }

    @Test
    public void startOpensTheConsentsAcceptanceOverHomeWhileTheCheckIsPending() {
        logIn();
        GettingStartedPrefs.markGettingStartedSeen(RuntimeEnvironment.getApplication());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher starts the check screen for a result. The test runs that screen itself and
        // feeds its result code back on the next steps.
        Intent update = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity check = Robolectric.buildActivity(VcsActivity.class, update).setup().get();
        AppTests.idle();
        // Hands the check's result code back to the launcher, and that triggers the starts
        // asserted below.
        shadowOf(launcher).receiveResult(update, shadowOf(check).getResultCode(), null);
        // The newest start first: the acceptance flow, then home beneath it.
        assertEquals(ConsentsAcceptanceActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeWebActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs the seeded member in through the App and returns the session it keeps. */
    private static AuthToken logIn() {
        AppTests.logIn();
        // Returns the session held by the AuthManager instance that the app's login filled.
        return AuthManager.getInstance(RuntimeEnvironment.getApplication(), MsisdnParserProvider.getInstance()).getSession();
    }
}
