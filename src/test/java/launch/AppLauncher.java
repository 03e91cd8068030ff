/*
 * Runs under the app's own Robolectric runner. @BeforeClass starts StandinServer; launch() then
 * builds the launcher activity, follows each activity it starts, and prints the last one's title,
 * visible texts, any showing dialog and its drawer items. With @LazyApplication, the Application
 * is created only when launch() first asks for it, after the server is up. The PNG is drawn only
 * in native graphics mode, which the runner chooses before Robolectric starts.
 */
package launch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import no.dravanor.loyaltyapp.app.AppRunner;
import standin.server.StandinServer;

/**
 * Starts the app as the host would (not a test, run on purpose with -Dtest=AppLauncher): the stand-in
 * server, then the manifest's MAIN/LAUNCHER activity; prints the first screen and saves it as a PNG.
 */
@RunWith(AppLauncher.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {
    /**
     * The path is relative to the working directory; the target folder must already exist, or
     * saveScreen prints the open failure.
     */
    private static final File SCREEN = new File("target/app-screen.png");
    private static StandinServer server;

    /** The App's test runner, drawing natively where Robolectric ships its native runtime for this machine. */
    public static class Runner extends AppRunner {
        static {
            // A graphics mode given on the command line is kept; otherwise this static block picks
            // one before any test runs.
            if (System.getProperty("robolectric.graphicsMode") == null) {
                System.setProperty("robolectric.graphicsMode", nativeRuntime() ? "NATIVE" : "LEGACY");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        private static boolean nativeRuntime() {
            String os = System.getProperty("os.name").toLowerCase();
            // Java reports some architectures as amd64 or arm64, and these are renamed to match
            // the folder names. For example, Linux on amd64 looks for
            // native/linux/x86_64/librobolectric-nativeruntime.so.
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
            String library = os.startsWith("mac") ? "mac/" + arch + "/librobolectric-nativeruntime.dylib"
                    : os.startsWith("windows") ? "windows/" + arch + "/robolectric-nativeruntime.dll"
                    : "linux/" + arch + "/librobolectric-nativeruntime.so";
            // The native runtime counts as present only when the library resource is on the
            // classpath.
            return Runner.class.getClassLoader().getResource("native/" + library) != null;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandinServer();
        server.start();
        System.out.println("Stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("No activity with a MAIN/LAUNCHER intent filter in the manifest: nothing to launch.");
            fail("no launcher activity in the manifest of " + app.getPackageName());
        }
        System.out.println("Launching " + intent.getComponent().getClassName());
        // start runs the activity through setup and then lets queued main-thread work finish.
        Activity activity = start(intent);
        // The launcher hands on to the screen it opens (welcome pages, update check, home page).
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            // Each started intent is taken from the current activity's queue. Once the activity is
            // replaced, only the new one's starts are followed, so a second intent from the same
            // activity is never opened.
            System.out.println("Opens " + next.getComponent().getClassName());
            activity = start(next);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Texts:");
        printTexts(screen);
        // The latest dialog may belong to an earlier activity, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        NavigationView navigation = find(screen, NavigationView.class);
        // A drawer is reported only when both a DrawerLayout and a NavigationView are found under
        // the decor view.
        if (find(screen, DrawerLayout.class) == null || navigation == null) {
            System.out.println("Drawer: none");
        } else {
            System.out.println("Drawer:" + (navigation.getMenu().size() == 0 ? " no items" : ""));
            printItems(navigation.getMenu(), "  ");
        }
        saveScreen(screen);
    }

    private static Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // 100 rounds of idling, each with a 10 ms sleep, give at least about a second for work
        // posted from background threads to reach the main looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** Prints the on-screen, non-empty texts under the view, leaving out the (closed) drawer's menu. */
    private static void printTexts(View view) {
        // An invisible or gone view ends the walk for its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE || view instanceof NavigationView) {
            return;
        }
        // getGlobalVisibleRect is false for a view clipped fully out of sight, for example one
        // scrolled off the screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printItems(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // A hidden item is skipped together with its submenu, and each submenu level is
            // indented two more spaces.
            if (item.isVisible()) {
                System.out.println(indent + item.getTitle());
                if (item.hasSubMenu()) {
                    printItems(item.getSubMenu(), indent + "  ");
                }
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order, testing the view itself first; the first match
        // wins.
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

    /** Draws the screen into a PNG; only Robolectric's native graphics draw real pixels. */
    private static void saveScreen(View screen) {
        // The mode read here is the one Robolectric applied to this test, set either by the
        // runner's static block or on the command line.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("Screen PNG: not drawn (Robolectric has no native graphics runtime for "
                    + System.getProperty("os.name") + "/" + System.getProperty("os.arch") + ")");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(SCREEN)) {
            // A zero width or height makes createBitmap throw, and the catch turns that into a
            // printed message.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screen PNG: " + SCREEN.getAbsolutePath()
                    + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } catch (Exception | LinkageError e) {
            // LinkageError is caught too, which covers a native library that fails to load.
            System.out.println("Screen PNG: not drawn (" + e + ")");
        }
    }
}
