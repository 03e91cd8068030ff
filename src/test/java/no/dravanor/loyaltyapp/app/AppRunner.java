/*
 * Prepares each test's sandbox before the test body runs: turns on content-provider install, lets
 * Robolectric do its usual set-up, then nulls a list of static fields and resets the Rx hooks and
 * Android plugins. Every step goes through the sandbox's class loader and reflection, because the
 * test uses the copies of these classes loaded there, not the runner's own.
 */
package no.dravanor.loyaltyapp.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, starting each test as a new process of the app: what an earlier test kept
 * process-wide is dropped, and the manifest's content providers are created before App.onCreate
 * as Android does (the Facebook SDK starts from its provider before the App activates it). Test
 * classes set {@code @LazyApplication(LazyLoad.ON)}, so the App starts after the drop.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Class and static field of what the App's start keeps for the life of the process. */
    private static final String[][] PROCESS_STATE = {
            {"com.squareup.picasso.Picasso", "singleton"},
            {"no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder", "component"},
            {"no.dravanor.loyaltyapp.components.identity.AuthManager", "instance"},
            {"no.dravanor.loyaltyapp.components.geofencing.Geofencing", "component"},
            {"no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder", "component"},
            {"no.dravanor.loyaltyapp.components.pusher.di.PushComponentHolder", "component"},
            {"no.dravanor.loyaltyapp.components.articles.di.ArticleComponentProvider", "component"},
            {"no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider", "instance"},
            {"no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder", "component"},
            {"no.dravanor.loyaltyapp.components.app_linking.di.AppLinkingComponentHolder", "component"},
            {"no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider", "component"},
    };

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Set before super.beforeTest, which prepares the application environment this flag
        // applies to.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // With a lazy application (@LazyApplication ON) the App starts on first use, after this.
        for (String[] state : PROCESS_STATE) {
            // Loaded through the sandbox's class loader, so the field cleared is the one the test
            // sees; setAccessible lets private fields be written.
            Field field = sandbox.getRobolectricClassLoader().loadClass(state[0]).getDeclaredField(state[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Test Applications of other classes make Rx run at once on the test thread; the App runs it as set.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // RxJavaHooks, RxAndroidPlugins and AndroidSchedulers are all reset in the sandbox,
        // clearing any schedulers an earlier test left.
        loader.loadClass("rx.plugins.RxJavaHooks").getMethod("reset").invoke(null);
        Object plugins = loader.loadClass("rx.android.plugins.RxAndroidPlugins").getMethod("getInstance").invoke(null);
        plugins.getClass().getMethod("reset").invoke(plugins);
        loader.loadClass("rx.android.schedulers.AndroidSchedulers").getMethod("reset").invoke(null);
    }
}
