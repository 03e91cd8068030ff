/*
 * Holds one geofencing configuration as nine final fields. Instances are built only through
 * ConfigBuilderImpl. Its setters reject null objects, and its build lists every unset property
 * before failing. equals compares against any GeofencingConfig through its getters, hashCode mixes
 * the same nine values in a fixed order, and toString prints them all. Because build checks every
 * field, an instance never has a null field, and equals, hashCode and toString rely on that.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import okhttp3.OkHttpClient;
import app.tracker.events.GeofenceTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;

import java.util.Locale;

/**
 * An immutable implementation of {@link GeofencingConfig}.
 */
final class GeofencingConfigValue extends GeofencingConfig {

    /**
     * Base URL of the geofences API. The default builder presets it.
     */
    private final String apiBaseUrl;
    private final String fileSlug;
    private final String buildFlavor;
    private final OkHttpClient okHttpClient;
    private final int geofencesCheckTimeIntervalDays;
    private final int geofencingEnabledCheckTimeIntervalDays;
    private final DelegateFactory mainNavigationActivityDelegateFactory;
    private final GeofenceTracker analytics;
    private final Locale appLocale;

    /**
     * Private, so that instances come only from ConfigBuilderImpl.build, which has already checked
     * that no argument is null.
     */
    private GeofencingConfigValue(String apiBaseUrl, String fileSlug, String buildFlavor,
                                  OkHttpClient okHttpClient,
                                  int geofencesCheckTimeIntervalDays, int geofencingEnabledCheckTimeIntervalDays,
                                  DelegateFactory mainNavigationActivityDelegateFactory,
                                  GeofenceTracker analytics, Locale appLocale) {
        this.apiBaseUrl = apiBaseUrl;
        this.fileSlug = fileSlug;
        this.buildFlavor = buildFlavor;
        this.okHttpClient = okHttpClient;
        this.geofencesCheckTimeIntervalDays = geofencesCheckTimeIntervalDays;
        this.geofencingEnabledCheckTimeIntervalDays = geofencingEnabledCheckTimeIntervalDays;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.analytics = analytics;
        this.appLocale = appLocale;
    }

    @Override
    public GeofenceTracker getAnalytics() {
        return analytics;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public Locale getAppLocale() {
        return appLocale;
    }

    @Override
    public String getBuildFlavor() {
        return buildFlavor;
    }

    @Override
    public String getFileSlug() {
        return fileSlug;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GeofencingConfig, not only this class, and compares through the other side's
        // getters. A different implementation with equal values compares equal.
        if (o instanceof GeofencingConfig) {
            GeofencingConfig that = (GeofencingConfig) o;
            // Objects are compared with equals and the two day counts with ==. The first mismatch
            // ends the chain. This side's fields are never null, so under the equals contract a
            // null getter on the other side yields false instead of an exception.
            return (this.apiBaseUrl.equals(that.getApiBaseUrl()))
                    && (this.fileSlug.equals(that.getFileSlug()))
                    && (this.buildFlavor.equals(that.getBuildFlavor()))
                    && (this.okHttpClient.equals(that.getOkHttpClient()))
                    && (this.geofencesCheckTimeIntervalDays == that.getGeofencesCheckTimeIntervalDays())
                    && (this.geofencingEnabledCheckTimeIntervalDays == that.getGeofencingEnabledCheckTimeIntervalDays())
                    && (this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()))
                    && (this.analytics.equals(that.getAnalytics()))
                    && (this.appLocale.equals(that.getAppLocale()));
        }
        // Also reached for null, since instanceof is false for null.
        return false;
    }

    @Override
    public int getGeofencesCheckTimeIntervalDays() {
        return geofencesCheckTimeIntervalDays;
    }

    @Override
    public int getGeofencingEnabledCheckTimeIntervalDays() {
        return geofencingEnabledCheckTimeIntervalDays;
    }

    @Override
    public DelegateFactory getMainNavigationActivityDelegateFactory() {
        return mainNavigationActivityDelegateFactory;
    }

    @Override
    public int hashCode() {
        // Starts at 1. For each field, in the same order that equals compares them, it multiplies
        // by 1000003 and then XORs in that field's hash. Int overflow simply wraps. Example for a
        // first field whose hash is 5: (1 * 1000003) ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= apiBaseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= fileSlug.hashCode();
        h$ *= 1000003;
        h$ ^= buildFlavor.hashCode();
        h$ *= 1000003;
        h$ ^= okHttpClient.hashCode();
        h$ *= 1000003;
        // The int counts are XORed in directly as their own hash.
        h$ ^= geofencesCheckTimeIntervalDays;
        h$ *= 1000003;
        h$ ^= geofencingEnabledCheckTimeIntervalDays;
        h$ *= 1000003;
        h$ ^= mainNavigationActivityDelegateFactory.hashCode();
        h$ *= 1000003;
        h$ ^= analytics.hashCode();
        h$ *= 1000003;
        h$ ^= appLocale.hashCode();
        return h$;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public String toString() {
        // Prints every field, including the HTTP client and the tracker through their own
        // toString.
        return "Config{"
                + "apiBaseUrl=" + apiBaseUrl + ", "
                + "fileSlug=" + fileSlug + ", "
                + "buildFlavor=" + buildFlavor + ", "
                + "okHttpClient=" + okHttpClient + ", "
                + "geofencesCheckTimeIntervalDays=" + geofencesCheckTimeIntervalDays + ", "
                + "geofencingEnabledCheckTimeIntervalDays=" + geofencingEnabledCheckTimeIntervalDays + ", "
                + "mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory + ", "
                + "analytics=" + analytics + ", "
                + "appLocale=" + appLocale
                + "}";
    }

    /**
     * Mutable builder. Each setter stores one value and returns this for chaining. Nothing is
     * checked across fields until build.
     */
    static final class ConfigBuilderImpl extends ConfigBuilder {
        private String apiBaseUrl;
        private String fileSlug;
        private String buildFlavor;
        private OkHttpClient okHttpClient;
        /**
         * Integer rather than int, so an unset day count stays null and build can report it as
         * missing.
         */
        private Integer geofencesCheckTimeIntervalDays;
        private Integer geofencingEnabledCheckTimeIntervalDays;
        private DelegateFactory mainNavigationActivityDelegateFactory;
        private GeofenceTracker analytics;
        private Locale appLocale;

        @Override
        public GeofencingConfig build() {
            // Collects the names of all unset properties, each prefixed by a space, so one
            // exception reports every gap at once. Example: if only apiBaseUrl and the two day
            // counts are set, as createDefaultBuilder leaves them, the message reads "Missing
            // required properties: fileSlug buildFlavor okHttpClient
            // mainNavigationActivityDelegateFactory analytics appLocale".
            String missing = "";
            if (apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (fileSlug == null) {
                missing += " fileSlug";
            }
            if (buildFlavor == null) {
                missing += " buildFlavor";
            }
            if (okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (geofencesCheckTimeIntervalDays == null) {
                missing += " geofencesCheckTimeIntervalDays";
            }
            if (geofencingEnabledCheckTimeIntervalDays == null) {
                missing += " geofencingEnabledCheckTimeIntervalDays";
            }
            if (mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (appLocale == null) {
                missing += " appLocale";
            }
            // An empty string means every check passed.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The day counts are unboxed here. The checks above ensure they are not null.
            return new GeofencingConfigValue(apiBaseUrl, fileSlug, buildFlavor, okHttpClient,
                    geofencesCheckTimeIntervalDays, geofencingEnabledCheckTimeIntervalDays, mainNavigationActivityDelegateFactory, analytics, appLocale);
        }

        @Override
        public ConfigBuilder setAnalytics(GeofenceTracker analytics) {
            // Null is rejected at once with a NullPointerException, so a missing value shows up
            // where it was set instead of at build time.
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }

        @Override
        public ConfigBuilder setAppLocale(Locale appLocale) {
            if (appLocale == null) {
                throw new NullPointerException("Null appLocale");
            }
            this.appLocale = appLocale;
            return this;
        }

        @Override
        public ConfigBuilder setBuildFlavor(String buildFlavor) {
            // Same immediate check as above, so a stored value can never be replaced by null.
            if (buildFlavor == null) {
                throw new NullPointerException("Null buildFlavor");
            }
            this.buildFlavor = buildFlavor;
            return this;
        }

        @Override
        public ConfigBuilder setFileSlug(String fileSlug) {
            if (fileSlug == null) {
                throw new NullPointerException("Null fileSlug");
            }
            this.fileSlug = fileSlug;
            return this;
        }

        @Override
        public ConfigBuilder setGeofencesCheckTimeIntervalDays(int geofencesCheckTimeIntervalDays) {
            // No range check. Zero, negative and large values are all stored, and
            // createDefaultBuilder itself sets -1 for the enabled-check interval.
            this.geofencesCheckTimeIntervalDays = geofencesCheckTimeIntervalDays;
            return this;
        }

        @Override
        public ConfigBuilder setGeofencingEnabledCheckTimeIntervalDays(int geofencingEnabledCheckTimeIntervalDays) {
            // Any call, even with a negative number, makes this property count as present in
            // build.
            this.geofencingEnabledCheckTimeIntervalDays = geofencingEnabledCheckTimeIntervalDays;
            return this;
        }

        @Override
        public ConfigBuilder setMainNavigationActivityDelegateFactory(
                DelegateFactory mainNavigationActivityDelegateFactory) {
            if (mainNavigationActivityDelegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        @Override
        public ConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * The base URL defaults to createDefaultBuilder's; the app sets its own through ConfigBuilder.
         */
        @Override
        public ConfigBuilder setApiBaseUrl(String apiBaseUrl) {
            // Later calls overwrite earlier ones, including the preset default. Null cannot clear
            // the value.
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }
    }

}
