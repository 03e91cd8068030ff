/*
 * Runs link opening under HostApp. It hands AppLinkingActivity a config made of a LinkTracker
 * proxy that records onLinkOpen calls into opened, a session fixed to member 42, the app's action
 * resolver, and unresolved::add for links that cannot be placed. The lists are static because
 * HostApp fills them and the tests read them. setUp clears them together with the cached
 * component, so each test starts from a fresh config. setUp also registers the launcher in the
 * shadow package manager, because unknown paths fall back to it.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.tracker.events.LinkTracker;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.deeplink.SchemeHostUriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.di.AppLinkingComponentHolder;
import no.dravanor.loyaltyapp.components.app_linking.resolver.ActivityLinkResolver;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deep links opened through AppLinkingActivity and the app's link list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppLinkingTest.HostApp.class)
public class AppLinkingTest {
    /**
     * Registered in setUp as a MAIN/LAUNCHER activity, so the fallback has a target to start.
     */
    static final String LAUNCHER = "no.dravanor.loyaltyapp.app.LauncherActivity";
    static final List<String> opened = new ArrayList<>();
    static final List<Intent> unresolved = new ArrayList<>();

    /** Stands in for the App until it comes in: hands link opening its config. */
    public static class HostApp extends Application implements AppLinkingConfigProvider {
        @Override
        public AppLinkingConfig getAppLinkingConfig() {
            // A dynamic proxy implements LinkTracker. Calls other than onLinkOpen are ignored and
            // return null.
            LinkTracker tracker = (LinkTracker) Proxy.newProxyInstance(getClassLoader(),
                    new Class<?>[] {LinkTracker.class}, (proxy, method, args) -> {
                        if (method.getName().equals("onLinkOpen")) {
                            // Records "<link> member <id>", the form the fallback test asserts.
                            opened.add(args[0] + " member " + args[1]);
                        }
                        return null;
                    });
            SessionProvider sessions = new SessionProvider() {
                @Override public AuthToken getSession() { return member(42); }
                @Override public void logout() { }
            };
            // The last argument collects the intents that no resolver handles.
            return new AppLinkingConfig(tracker, sessions,
                    AppLinks.provideLinkActionResolver(this, new SchemeHostUriMatcher(this)), unresolved::add);
        }
    }

    /** A screen a link can open. */
    public static class Screen extends Activity {
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The cached component is cleared by reflection, so the next link opening builds a new one
        // from this test's HostApp config.
        Field component = AppLinkingComponentHolder.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        opened.clear();
        unresolved.clear();
        app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app.getPackageName(), LAUNCHER);
        // Both the activity and its MAIN/LAUNCHER filter are added, so a lookup by that filter
        // finds the launcher.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void unknownPathFallsBackToTheLauncherAndIsTracked() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("southbay://app/no-such-screen?x=1"));
        // Checks that the manifest routes this VIEW link to AppLinkingActivity before opening it.
        assertEquals(AppLinkingActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        open("southbay://app/no-such-screen?x=1");
        assertEquals(LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("southbay://app/no-such-screen?x=1 member 42", opened.get(0));
    }

    @Test
    public void linkOfAnotherHostGoesToTheIntentHandler() {
        // A host other than "app" starts nothing; the same Intent instance reaches the handler.
        Intent intent = open("southbay://elsewhere/news");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertSame(intent, unresolved.get(0));
    }

    @Test
    public void eachLinkKindOpensItsScreenWithItsExtras() {
        Intent article = resolve("southbay://app/news/latest?coll=5&item=9");
        assertEquals(Screen.class.getName(), article.getComponent().getClassName());
        assertEquals("5", article.getStringExtra("coll"));
        assertEquals("9", article.getStringExtra("item"));
        // The short keys are read as base 36: c=z gives coll "35" and i=10 gives item "36".
        Intent base36 = resolve("southbay://app/news/latest?c=z&i=10");
        assertEquals("35", base36.getStringExtra("coll"));
        assertEquals("36", base36.getStringExtra("item"));
        assertEquals("abc", resolve("southbay://app/news/latest?otp=abc").getStringExtra("otp"));
        Intent verify = resolve("southbay://app/news/latest?msisdn=4712345678&token=t1");
        assertEquals("4712345678", verify.getStringExtra("msisdn"));
        assertEquals("t1", verify.getStringExtra("token"));
    }

    @Test
    public void aLinkWithACodeThatIsNotBase36StillOpensItsScreen() {
        // "!!" is not base 36, so both extras stay unset, but the screen still opens.
        Intent screen = resolve("southbay://app/news/latest?c=!!&i=10");
        assertEquals(Screen.class.getName(), screen.getComponent().getClassName());
        assertNull(screen.getStringExtra("coll"));
        assertNull(screen.getStringExtra("item"));
    }

    private Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Only create() is run; onCreate is enough for the activity to act on the link.
        Robolectric.buildActivity(AppLinkingActivity.class, intent).create();
        return intent;
    }

    /** Runs the action the path "news/latest" resolves to; returns the screen's intent. */
    private Intent resolve(String link) {
        // The resolver is bound to the path "news/latest" and the Screen class, and resolve
        // returns a Runnable that starts the screen.
        new ActivityLinkResolver("news/latest", Screen.class, app).resolve(Uri.parse(link)).run();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The person id is fixed at 1, and the access token is "access-" followed by the member id.
     */
    static AuthToken member(int memberId) {
        return new AuthToken() {
            @Override public int getPersonId() { return 1; }
            @Override public MsisdnInput getMsisdnSession() { return null; }
            @Override public int getMemberId() { return memberId; }
            @Override public String getAccessToken() { return "access-" + memberId; }
        };
    }
}
