package no.dravanor.loyaltyapp.components.geofencing;

import okhttp3.OkHttpClient;
import app.tracker.events.GeofenceTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;

import java.util.Locale;

/**
 * An immutable value type holding the geofencing configuration.
 *
 * <p>Use {@code companion.createDefaultBuilder()} to create a builder with default values.
 */
public abstract class GeofencingConfig {
    /**
     * Returns the API base URL
     */
    public abstract String getApiBaseUrl();

    /**
     * Returns the file slug
     */
    public abstract String getFileSlug();

    /**
     * Returns the build flavor
     */
    public abstract String getBuildFlavor();

    /**
     * Returns the HTTP client
     */
    public abstract OkHttpClient getOkHttpClient();

    /**
     * Returns the check time interval in days
     */
    public abstract int getGeofencesCheckTimeIntervalDays();

    /**
     * Returns the interval in days for checking whether geofencing is enabled
     */
    public abstract int getGeofencingEnabledCheckTimeIntervalDays();

    /**
     * Returns the navigation factory for the main navigation activity
     */
    public abstract DelegateFactory getMainNavigationActivityDelegateFactory();

    /**
     * Returns the analytics tracker
     *
     * @return the analytics tracker
     */
    public abstract GeofenceTracker getAnalytics();

    /**
     * Returns the app locale
     *
     * @return the app locale
     */
    public abstract Locale getAppLocale();


    /**
     * Creates an instance of {@link ConfigCompanion}.
     */
    public static final ConfigCompanion companion = new ConfigCompanion();

    /**
     * The builder type that can be used to create new instances of {@link GeofencingConfig}.
     */
    public static abstract class ConfigBuilder {

        /**
         * Returns a new instance of {@code GeofencingConfig}.
         *
         * @throws IllegalStateException if any required property is missing
         */
        public abstract GeofencingConfig build();

        /**
         * Sets the base URL of the geofences API
         */
        public abstract ConfigBuilder setApiBaseUrl(String apiBaseUrl);

        /**
         * Sets the file slug
         */
        public abstract ConfigBuilder setFileSlug(String fileSlug);

        /**
         * Sets the build flavor
         */
        public abstract ConfigBuilder setBuildFlavor(String buildFlavor);

        /**
         * Sets the HTTP client
         */
        public abstract ConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);

        /**
         * Sets the check time interval in days
         */
        public abstract ConfigBuilder setGeofencesCheckTimeIntervalDays(int checkTimeIntervalDays);

        /**
         * Sets the interval in days for checking whether geofencing is enabled
         */
        public abstract ConfigBuilder setGeofencingEnabledCheckTimeIntervalDays(int enabledCheckTimeIntervalDays);

        /**
         * Sets the navigation factory for the main navigation activity
         */
        public abstract ConfigBuilder setMainNavigationActivityDelegateFactory(DelegateFactory factory);

        /**
         * Sets the analytics tracker
         */
        public abstract ConfigBuilder setAnalytics(GeofenceTracker analytics);

        /**
         * Sets the app locale
         */
        public abstract ConfigBuilder setAppLocale(Locale appLocale);

    }

    /**
     * Factory methods that can be called through the {@code companion} instance.
     */
    public static final class ConfigCompanion {

        private ConfigCompanion() {
        }

        /**
         * Creates a new {@link ConfigBuilder} with default values.
         */
        public final ConfigBuilder createDefaultBuilder() {
            return new GeofencingConfigValue.ConfigBuilderImpl().
                    setApiBaseUrl("https://s3.eu-central-1.amazonaws.com/")
                    .setGeofencesCheckTimeIntervalDays(1)
                    .setGeofencingEnabledCheckTimeIntervalDays(-1);
        }
    }
}
