/*
 * Opening a screen means building HomeWebActivity, selecting a drawer item and building whatever
 * activity the app recorded as started. logIn builds on that: it opens the login screen and
 * submits the email and the password in two separate steps. Robolectric's main looper is paused,
 * so every helper that triggers work ends with idle(). runRxAtOnce and resetRx are meant to be
 * paired in setUp and tearDown, since the Rx plugins they change are static.
 */
package no.dravanor.loyaltyapp.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.southbay.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rx.plugins.RxJavaHooks;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** What the App tests share: the stand-in server, the drawer, logging in and finding views. */
public final class AppTests {
    /**
     * Only static helpers; no instances.
     */
    private AppTests() {
    }

    /**
     * The caller owns the server and has to stop it in tearDown.
     */
    public static StandinServer startServer() throws Exception {
        StandinServer server = new StandinServer();
        server.start();
        return server;
    }

    /** The first view of the type under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first with the root checked first, so the view itself can be the
        // answer.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Titles come back in menu order, so an index into this list is also an index for
     * menu.getItem.
     */
    static List<String> items(Activity activity) {
        Menu menu = ((NavigationView) activity.findViewById(no.dravanor.loyaltyapp.R.id.navigation_drawer)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Taps the drawer item with this label; the drawer acts on it once it has closed. */
    static void select(Activity activity, int label) {
        DrawerLayout drawer = activity.findViewById(no.dravanor.loyaltyapp.R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(no.dravanor.loyaltyapp.R.id.navigation_drawer)).getMenu();
        // The drawer is opened without animation, so no frames have to run before the tap.
        drawer.openDrawer(GravityCompat.START, false);
        // A label that is missing from the drawer gives -1, and the getItem lookup then fails.
        int index = items(activity).indexOf(activity.getString(label));
        menu.performIdentifierAction(menu.getItem(index).getItemId(), 0);
        drawer.closeDrawer(GravityCompat.START, false);
    }

    /** Opens the home screen, taps the drawer item with this label and starts the screen it asks for. */
    public static <T extends Activity> T open(Class<T> screen, int label) {
        // A new home screen is built on every call, so the drawer always starts in the same state.
        select(Robolectric.buildActivity(HomeWebActivity.class).setup().get(), label);
        // Started activities are read from the application's shadow, which records starts from any
        // activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Logs the stand-in's seeded member in on the login screen opened from the drawer. */
    public static void logIn() {
        // The login screen takes one field per step: the email is submitted first, then the
        // password, each with a tap on the primary button.
        LoginActivity login = open(LoginActivity.class, R.string.main_navigation_login);
        submit(login, ViewIds.email, IdentityBackend.SEED_EMAIL);
        submit(login, ViewIds.password, IdentityBackend.SEED_PASSWORD);
        // Clears the intents the login flow started, so the next open() reads the screen it asked
        // for and not a leftover.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void submit(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(ViewIds.primary).performClick();
        idle();
    }

    /** Makes the App's Rx work on io threads and the main thread run at once on the test thread. */
    public static void runRxAtOnce() {
        // Three separate plugin systems are set: RxJava 1 io becomes immediate, RxJava 2 io
        // becomes trampoline, and the RxAndroid main thread becomes trampoline, which queues work
        // on the calling thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> rx.schedulers.Schedulers.immediate());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void resetRx() {
        RxJavaHooks.reset();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
