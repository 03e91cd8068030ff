/*
 * Gives the geofencing component a GeofencingConfig built once in onCreate from string resources,
 * fixed check intervals and the English locale. The component holders keep static state across the
 * tests in one process. onCreate therefore clears them first, so no component built for an earlier
 * application is reused from them.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import android.app.Application;

import app.tracker.impl.GeofenceTrackerImpl;

import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import h.a.a.a.b.a.navigation.FilterableItemSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponentHolder;

import okhttp3.OkHttpClient;

/** Test application giving geofencing its config from the settings, as the app does. */
public class GeofencingTestApp extends Application implements ConfigProvider {
    private GeofencingConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component holders are process-wide; each test starts from a fresh application.
        newProcess();
        // Cleared before DmpComponentHolder.init below, so the tracker is built from this
        // application's DMP settings.
        clear(DmpComponentHolder.class, "component");
        DmpConfig dmp = new DmpConfig(getString(R.string.dmp_api_base_url), getString(R.string.dmp_public_token), new OkHttpClient());
        // Built once here and returned unchanged by getGeofencingConfig. Geofencing gets its own
        // OkHttpClient, separate from the DMP one.
        config = new GeofencingConfigValue.ConfigBuilderImpl()
                .setApiBaseUrl(getString(R.string.geofencing_api_base_url))
                .setFileSlug(getString(R.string.geofencing_file_slug))
                .setBuildFlavor(getString(R.string.geofencing_build_flavor))
                .setOkHttpClient(new OkHttpClient())
                .setGeofencesCheckTimeIntervalDays(1)
                .setGeofencingEnabledCheckTimeIntervalDays(-1)
                .setMainNavigationActivityDelegateFactory(activity -> new DrawerDelegate.Builder(activity,
                        new DrawerController(new FilterableItemSource(new ArrayList<>()), item -> { },
                                new ActivityClassFilter(activity.getClass()))).build())
                .setAnalytics(new GeofenceTrackerImpl(DmpComponentHolder.init(this, dmp).profileForm()))
                .setAppLocale(Locale.ENGLISH)
                .build();
    }

    @Override
    public GeofencingConfig getGeofencingConfig() {
        return config;
    }

    /** Drops the geofencing components, as a new process (e.g. after a reboot) starts without them. */
    public static void newProcess() {
        // Both static component fields are set to null, so nothing built for an earlier
        // application is reused from them.
        clear(GeofencingComponentHolder.class, "component");
        clear(Geofencing.class, "component");
    }

    private static void clear(Class<?> holder, String name) {
        // Reflection failures, such as a renamed field, become IllegalStateException, so onCreate
        // needs no throws clause.
        try {
            Field field = holder.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
