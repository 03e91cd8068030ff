/*
 * Holds the App and the OkHttpClient given at construction and hands them out, builds the DMP
 * tracker from two string resources, and wraps that tracker in AppServices. Everything else in the
 * graph gets its context and HTTP client from here.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import lib.loyalty.android.core.storage.StorageConfig;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppServices;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;

/**
 * The application's core bindings: the App, its context, the shared HTTP client and the DMP
 * tracker every component reports to, with the DMP settings from res/values/settings.xml.
 */
public final class CoreModule {
    private final App app;
    private final OkHttpClient httpClient;

    public CoreModule(App app, OkHttpClient httpClient) {
        this.app = app;
        this.httpClient = httpClient;
    }

    public App provideApp() {
        return app;
    }

    /**
     * The context is the App itself, so objects that keep it live as long as the process and never
     * hold an activity.
     */
    public Context provideContext() {
        return app;
    }

    public Gson provideConfig() {
        return new Gson();
    }

    public OkHttpClient provideHttpClient() {
        return httpClient;
    }

    public DmpTracker provideDmpTracker(Context context, OkHttpClient httpClient) {
        DmpConfig config = new DmpConfig(context.getString(R.string.dmp_api_base_url),
                context.getString(R.string.dmp_public_token), httpClient);
        // The tracker is whatever profileForm returns from the holder that init sets up with this
        // context and config.
        return DmpComponentHolder.init(context, config).profileForm();
    }

    public AppServices provideAppServices(DmpTracker tracker) {
        return new AppServices(tracker);
    }

    public StorageConfig provideStorageConfig() {
        // An anonymous class with no body, so StorageConfig keeps all of its default methods.
        return new StorageConfig() { };
    }

    /** Intents that no app link resolves open the app at its launcher. */
    public IntentHandler provideIntentHandler(App app) {
        // The incoming intent is ignored. Starting an activity from the application context needs
        // FLAG_ACTIVITY_NEW_TASK, since there is no calling activity's task to join.
        return intent -> app.startActivity(new Intent(app, LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
