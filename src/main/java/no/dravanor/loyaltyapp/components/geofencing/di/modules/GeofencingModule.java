/*
 * Builds every application-level geofencing object by hand from the Application passed in. That
 * Application is the Context handed out and, cast to ConfigProvider, the source of the
 * GeofencingConfig, from which the HTTP client, API base URL, tracker and locale are read. The
 * Dagger factories call these methods with dependencies they have already resolved. Most methods
 * construct a new object on each call, while provideContext, provideConfig, provideHttpClient and
 * provideTracker only pass on what the Application or config return.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.app.Application;
import android.content.Context;

import app.tracker.events.GeofenceTracker;

import no.dravanor.loyaltyapp.components.geofencing.ConfigProvider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceEligibilityChecker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRegistrar;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingScheduler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStateMonitor;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.SharedPrefsNotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingIntentRouter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide geofencing bindings; the config comes from the Application, which must be a
 * {@link ConfigProvider}.
 */
public class GeofencingModule {
    /**
     * Serves as the Context for the bindings below and must also implement ConfigProvider.
     */
    private final Application application;

    public GeofencingModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application itself, so objects built from this context never hold an activity.
     */
    Context provideContext() {
        return application;
    }

    /**
     * The cast throws ClassCastException if the Application does not implement ConfigProvider, and
     * it runs again each time a config is requested.
     */
    GeofencingConfig provideConfig() {
        return ((ConfigProvider) application).getGeofencingConfig();
    }

    ConnectivityChecker provideConnectivityChecker() {
        return new ConnectivityChecker(application);
    }

    /**
     * The client is whatever the config returns; this module adds no settings of its own.
     */
    OkHttpClient provideHttpClient(GeofencingConfig config) {
        return config.getOkHttpClient();
    }

    /**
     * Builds a new Retrofit on each call from the given client, the config's base URL, the RxJava
     * call adapter (so GeofencingApi methods can return Rx types) and Gson for bodies. Retrofit
     * rejects a base URL it cannot parse.
     */
    GeofencingApi provideApi(GeofencingConfig config, OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(config.getApiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GeofencingApi.class);
    }

    GeofencingDataSource provideDataSource(ConnectivityChecker checker, GeofencingApi api, GeofencingConfig config) {
        return new GeofencingDataSource(checker, api, config);
    }

    GeofenceStorage provideStorage(GeofencingConfig config, Context context) {
        return new GeofenceStorage(config, context);
    }

    /**
     * The tracker is the config's analytics object; this module builds none of its own.
     */
    GeofenceTracker provideTracker(GeofencingConfig config) {
        return config.getAnalytics();
    }

    GeofencingRegistrar provideRegistrar(Context context, GeofenceTracker tracker) {
        return new GeofencingRegistrar(context, tracker);
    }

    GeofenceCreator provideCreator() {
        return new GeofenceCreator();
    }

    GeofencingScheduler provideScheduler(GeofenceStorage storage, GeofencingRegistrar registrar, GeofenceCreator creator) {
        return new GeofencingScheduler(storage, registrar, creator);
    }

    GpsStateMonitor provideGpsMonitor(Context context) {
        return new GpsStateMonitor(context);
    }

    /**
     * The parameter order differs from the constructor's, because gpsMonitor moves ahead of
     * context when passed on. Reorder both together if either changes.
     */
    GeofencingRefresher provideRefresher(GeofenceStorage storage, GeofencingDataSource dataSource, GeofencingScheduler scheduler, Context context, GpsStateMonitor gpsMonitor) {
        return new GeofencingRefresher(storage, dataSource, scheduler, gpsMonitor, context);
    }

    OnboardingPersistence provideOnboardingPersistence(Context context) {
        return new OnboardingPersistence(context);
    }

    OnboardingIntentRouter provideOnboardingRouter(Context context, OnboardingPersistence persistence) {
        return new OnboardingIntentRouter(context, persistence);
    }

    NotificationHelper provideNotificationHelper(Context context) {
        return new NotificationHelper(context);
    }

    /**
     * Binds the NotificationStore interface to the SharedPrefsNotificationStore class. Changing
     * the class here changes the store for every consumer of this binding.
     */
    NotificationStore provideNotificationStore(Context context) {
        return new SharedPrefsNotificationStore(context);
    }

    GeofenceEligibilityChecker provideEligibilityChecker(NotificationStore store) {
        return new GeofenceEligibilityChecker(store);
    }

    /**
     * Notification texts are picked in the app locale's language.
     */
    GeofenceTransitionHandler provideTransitionHandler(NotificationHelper helper, GeofenceStorage storage, GeofenceEligibilityChecker checker, NotificationStore store, GeofenceTracker tracker, GeofencingConfig config) {
        // Only the language code of the config's locale is passed, so en-GB and en-US both become
        // "en". The locale is read once, when the handler is built.
        return new GeofenceTransitionHandler(helper, storage, checker, store, tracker, config.getAppLocale().getLanguage());
    }
}
