/*
 * Immutable implementation of ShopsConfig that holds the shop feature's settings, services and
 * flags, plus the nested Builder that is the only way to create one. The Builder collects values
 * through chained setters. build refuses to construct the value while any property other than
 * locale is null, and instead throws IllegalStateException naming each missing one. So in every
 * instance all fields are non-null except locale, and equals, hashCode and toString rely on this:
 * only locale gets a null check. Getters return the stored values unchanged.
 */
package no.dravanor.loyaltyapp.components.shops;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import app.tracker.events.ShopListTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import okhttp3.OkHttpClient;

/**
 * Package-private and final; instances come only from Builder.build, because the constructor is
 * private.
 */
final class ShopConfigValue extends ShopsConfig {
    private final DelegateFactory mainNavigationActivityDelegateFactory;
    private final OkHttpClient okHttpClient;
    private final ShopListTracker analytics;
    /**
     * Boxed Booleans let the Builder use null to mean "not set"; in a built instance each of them
     * is non-null.
     */
    private final Boolean alphabetHeadersVisible;
    private final Boolean shopsExtendedOptions;
    private final Boolean useUglyShopsPositionHack;
    private final Boolean showShopWebsite;
    private final Boolean showShopsLogo;
    private final Boolean showShopsCategories;
    private final Boolean showShopsOpeningHours;
    private final Boolean showShopsFavouriteState;
    /**
     * Required, like every field here except locale.
     */
    private final PhoneNumberFormat phoneNumberFormat;
    private final String apiKey;
    private final String apiBaseUrl;
    private final ShopDataProvider dataProvider;
    private final SessionProvider sessionProvider;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final Boolean shouldTintSearchViewBackground;
    /**
     * The only optional property: it may be null, and getLocale then returns null.
     */
    private final Locale locale;

    /**
     * Stores the arguments as given, without checks; the Builder has already rejected nulls for
     * every argument except locale.
     */
    private ShopConfigValue(final DelegateFactory mainNavigationActivityDelegateFactory, final OkHttpClient okHttpClient, final ShopListTracker analytics, final Boolean alphabetHeadersVisible, final Boolean shopsExtendedOptions, final Boolean useUglyShopsPositionHack, final Boolean showShopWebsite, final Boolean showShopsLogo, final Boolean showShopsCategories, final Boolean showShopsOpeningHours, final Boolean showShopsFavouriteState, final PhoneNumberFormat phoneNumberFormat, final String apiKey, final String apiBaseUrl, final ShopDataProvider dataProvider, final SessionProvider sessionProvider, final RefreshTokenDelegate refreshTokenDelegate, final Boolean shouldTintSearchViewBackground, final Locale locale) {
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.okHttpClient = okHttpClient;
        this.analytics = analytics;
        this.alphabetHeadersVisible = alphabetHeadersVisible;
        this.shopsExtendedOptions = shopsExtendedOptions;
        this.useUglyShopsPositionHack = useUglyShopsPositionHack;
        this.showShopWebsite = showShopWebsite;
        this.showShopsLogo = showShopsLogo;
        this.showShopsCategories = showShopsCategories;
        this.showShopsOpeningHours = showShopsOpeningHours;
        this.showShopsFavouriteState = showShopsFavouriteState;
        this.phoneNumberFormat = phoneNumberFormat;
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.shouldTintSearchViewBackground = shouldTintSearchViewBackground;
        this.locale = locale;
    }

    /**
     * Each getter returns its field unchanged; for any built instance, every getter except
     * getLocale returns a non-null value.
     */
    @Override
    public Boolean getAlphabetHeadersVisible() {
        return this.alphabetHeadersVisible;
    }

    @Override
    public ShopListTracker getAnalytics() {
        return this.analytics;
    }

    @Override
    public String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    /**
     * Typed as the nested ShopsConfig.ShopDataProvider, the same type that the field and its
     * setter use.
     */
    @Override
    public ShopsConfig.ShopDataProvider getDataProvider() {
        return this.dataProvider;
    }

    /**
     * The only getter that can return null.
     */
    @Override
    public Locale getLocale() {
        return this.locale;
    }

    @Override
    public DelegateFactory getMainNavigationActivityDelegateFactory() {
        return this.mainNavigationActivityDelegateFactory;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    @Override
    public PhoneNumberFormat getPhoneNumberFormat() {
        return this.phoneNumberFormat;
    }

    @Override
    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    @Override
    public SessionProvider getSessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public Boolean getShopsExtendedOptions() {
        return this.shopsExtendedOptions;
    }

    @Override
    public Boolean getShouldTintSearchViewBackground() {
        return this.shouldTintSearchViewBackground;
    }

    @Override
    public Boolean getShowShopWebsite() {
        return this.showShopWebsite;
    }

    @Override
    public Boolean getShowShopsCategories() {
        return this.showShopsCategories;
    }

    @Override
    public Boolean getShowShopsFavouriteState() {
        return this.showShopsFavouriteState;
    }

    @Override
    public Boolean getShowShopsLogo() {
        return this.showShopsLogo;
    }

    @Override
    public Boolean getShowShopsOpeningHours() {
        return this.showShopsOpeningHours;
    }

    @Override
    public Boolean getUseUglyShopsPositionHack() {
        return this.useUglyShopsPositionHack;
    }

    /**
     * Compares by value against any ShopsConfig, reading the other side through its getters, so an
     * instance can equal another ShopsConfig implementation with the same values. Every field
     * except locale is compared with equals called on this side, which relies on the non-null
     * invariant. A null from the other side just makes that comparison false. Locale matches when
     * both sides are null or when they are equal.
     */
    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof ShopsConfig && this.mainNavigationActivityDelegateFactory.equals(((ShopsConfig)o).getMainNavigationActivityDelegateFactory()) && this.okHttpClient.equals(((ShopsConfig)o).getOkHttpClient()) && this.analytics.equals(((ShopsConfig)o).getAnalytics()) && this.alphabetHeadersVisible.equals(((ShopsConfig)o).getAlphabetHeadersVisible()) && this.shopsExtendedOptions.equals(((ShopsConfig)o).getShopsExtendedOptions()) && this.useUglyShopsPositionHack.equals(((ShopsConfig)o).getUseUglyShopsPositionHack()) && this.showShopWebsite.equals(((ShopsConfig)o).getShowShopWebsite()) && this.showShopsLogo.equals(((ShopsConfig)o).getShowShopsLogo()) && this.showShopsCategories.equals(((ShopsConfig)o).getShowShopsCategories()) && this.showShopsOpeningHours.equals(((ShopsConfig)o).getShowShopsOpeningHours()) && this.showShopsFavouriteState.equals(((ShopsConfig)o).getShowShopsFavouriteState()) && this.phoneNumberFormat.equals(((ShopsConfig)o).getPhoneNumberFormat()) && this.apiKey.equals(((ShopsConfig)o).getApiKey()) && this.apiBaseUrl.equals(((ShopsConfig)o).getApiBaseUrl()) && this.dataProvider.equals(((ShopsConfig)o).getDataProvider()) && this.sessionProvider.equals(((ShopsConfig)o).getSessionProvider()) && this.refreshTokenDelegate.equals(((ShopsConfig)o).getRefreshTokenDelegate()) && this.shouldTintSearchViewBackground.equals(((ShopsConfig)o).getShouldTintSearchViewBackground()) && ((this.locale == null) ? (((ShopsConfig)o).getLocale() == null) : this.locale.equals(((ShopsConfig)o).getLocale())));
    }

    @Override
    public int hashCode() {
        // Starts at 0 and stays 0 when locale is null, so a null locale leaves the final XOR
        // unchanged.
        int hashCode = 0;
        // Each required field is dereferenced without a check, which relies on the non-null
        // invariant that build sets up.
        final int hashCode2 = this.mainNavigationActivityDelegateFactory.hashCode();
        final int hashCode3 = this.okHttpClient.hashCode();
        final int hashCode4 = this.analytics.hashCode();
        final int hashCode5 = this.alphabetHeadersVisible.hashCode();
        final int hashCode6 = this.shopsExtendedOptions.hashCode();
        final int hashCode7 = this.useUglyShopsPositionHack.hashCode();
        final int hashCode8 = this.showShopWebsite.hashCode();
        final int hashCode9 = this.showShopsLogo.hashCode();
        final int hashCode10 = this.showShopsCategories.hashCode();
        final int hashCode11 = this.showShopsOpeningHours.hashCode();
        final int hashCode12 = this.showShopsFavouriteState.hashCode();
        final int hashCode13 = this.phoneNumberFormat.hashCode();
        final int hashCode14 = this.apiKey.hashCode();
        final int hashCode15 = this.apiBaseUrl.hashCode();
        final int hashCode16 = this.dataProvider.hashCode();
        final int hashCode17 = this.sessionProvider.hashCode();
        final int hashCode18 = this.refreshTokenDelegate.hashCode();
        final int hashCode19 = this.shouldTintSearchViewBackground.hashCode();
        if (this.locale != null) {
            hashCode = this.locale.hashCode();
        }
        // Folds the nineteen field hashes in declaration order: XOR into the running value,
        // multiply by 1000003, and repeat, letting int overflow wrap. Example: a first hash of 1
        // gives 1 ^ 1000003 = 1000002, and 1000002 * 1000003 wraps to -722379962 before the second
        // hash is XORed in. Reordering the fields changes every result.
        return ((((((((((((((((((hashCode2 ^ 1000003) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003
                ^ hashCode5) * 1000003 ^ hashCode6) * 1000003 ^ hashCode7) * 1000003 ^ hashCode8) * 1000003
                ^ hashCode9) * 1000003 ^ hashCode10) * 1000003 ^ hashCode11) * 1000003 ^ hashCode12) * 1000003
                ^ hashCode13) * 1000003 ^ hashCode14) * 1000003 ^ hashCode15) * 1000003 ^ hashCode16) * 1000003
                ^ hashCode17) * 1000003 ^ hashCode18) * 1000003 ^ hashCode19) * 1000003 ^ hashCode;
    }

    @Override
    public String toString() {
        // Lists every field by name, in declaration order, inside Config{...}; a null locale
        // prints as null.
        return "Config{mainNavigationActivityDelegateFactory=" + this.mainNavigationActivityDelegateFactory + ", okHttpClient=" + this.okHttpClient + ", analytics=" + this.analytics + ", alphabetHeadersVisible=" + this.alphabetHeadersVisible + ", shopsExtendedOptions=" + this.shopsExtendedOptions + ", useUglyShopsPositionHack=" + this.useUglyShopsPositionHack + ", showShopWebsite=" + this.showShopWebsite + ", showShopsLogo=" + this.showShopsLogo + ", showShopsCategories=" + this.showShopsCategories + ", showShopsOpeningHours=" + this.showShopsOpeningHours + ", showShopsFavouriteState=" + this.showShopsFavouriteState + ", phoneNumberFormat=" + this.phoneNumberFormat + ", apiKey=" + this.apiKey + ", apiBaseUrl=" + this.apiBaseUrl + ", dataProvider=" + this.dataProvider + ", sessionProvider=" + this.sessionProvider + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", shouldTintSearchViewBackground=" + this.shouldTintSearchViewBackground + ", locale=" + this.locale + "}";
    }

    /**
     * Mutable builder whose fields start null. The setters do no checks, so a missing or null
     * value is only reported when build runs. The same builder can be built again after further
     * setter calls, and each build creates a new value from the current fields.
     */
    static final class Builder extends ShopsConfig.ShopConfigBuilder {
        private DelegateFactory mainNavigationActivityDelegateFactory;
        private OkHttpClient okHttpClient;
        private ShopListTracker analytics;
        private Boolean alphabetHeadersVisible;
        private Boolean shopsExtendedOptions;
        private Boolean useUglyShopsPositionHack;
        private Boolean showShopWebsite;
        private Boolean showShopsLogo;
        private Boolean showShopsCategories;
        private Boolean showShopsOpeningHours;
        private Boolean showShopsFavouriteState;
        private PhoneNumberFormat phoneNumberFormat;
        private String apiKey;
        private String apiBaseUrl;
        private ShopDataProvider dataProvider;
        private SessionProvider sessionProvider;
        private RefreshTokenDelegate refreshTokenDelegate;
        private Boolean shouldTintSearchViewBackground;
        private Locale locale;

        @Override
        public ShopsConfig build() {
            // Collects the names of unset properties, each with a leading space, so the message
            // reads as a list. Example: with okHttpClient and apiKey unset, this becomes "
            // okHttpClient apiKey" and build throws "Missing required properties: okHttpClient
            // apiKey".
            String string = "";
            if (this.mainNavigationActivityDelegateFactory == null) {
                string = String.valueOf(string).concat(" mainNavigationActivityDelegateFactory");
            }
            if (this.okHttpClient == null) {
                string = String.valueOf(string).concat(" okHttpClient");
            }
            if (this.analytics == null) {
                string = String.valueOf(string).concat(" analytics");
            }
            if (this.alphabetHeadersVisible == null) {
                string = String.valueOf(string).concat(" alphabetHeadersVisible");
            }
            if (this.shopsExtendedOptions == null) {
                string = String.valueOf(string).concat(" shopsExtendedOptions");
            }
            if (this.useUglyShopsPositionHack == null) {
                string = String.valueOf(string).concat(" useUglyShopsPositionHack");
            }
            if (this.showShopWebsite == null) {
                string = String.valueOf(string).concat(" showShopWebsite");
            }
            if (this.showShopsLogo == null) {
                string = String.valueOf(string).concat(" showShopsLogo");
            }
            if (this.showShopsCategories == null) {
                string = String.valueOf(string).concat(" showShopsCategories");
            }
            if (this.showShopsOpeningHours == null) {
                string = String.valueOf(string).concat(" showShopsOpeningHours");
            }
            if (this.showShopsFavouriteState == null) {
                string = String.valueOf(string).concat(" showShopsFavouriteState");
            }
            if (this.phoneNumberFormat == null) {
                string = String.valueOf(string).concat(" phoneNumberFormat");
            }
            if (this.apiKey == null) {
                string = String.valueOf(string).concat(" apiKey");
            }
            if (this.apiBaseUrl == null) {
                string = String.valueOf(string).concat(" apiBaseUrl");
            }
            if (this.dataProvider == null) {
                string = String.valueOf(string).concat(" dataProvider");
            }
            if (this.sessionProvider == null) {
                string = String.valueOf(string).concat(" sessionProvider");
            }
            if (this.refreshTokenDelegate == null) {
                string = String.valueOf(string).concat(" refreshTokenDelegate");
            }
            if (this.shouldTintSearchViewBackground == null) {
                string = String.valueOf(string).concat(" shouldTintSearchViewBackground");
            }
            // Reached with an empty list only when all eighteen required properties are set;
            // locale is not among the checks, so it may still be null.
            if (string.isEmpty()) {
                return new ShopConfigValue(this.mainNavigationActivityDelegateFactory, this.okHttpClient, this.analytics, this.alphabetHeadersVisible, this.shopsExtendedOptions, this.useUglyShopsPositionHack, this.showShopWebsite, this.showShopsLogo, this.showShopsCategories, this.showShopsOpeningHours, this.showShopsFavouriteState, this.phoneNumberFormat, this.apiKey, this.apiBaseUrl, this.dataProvider, this.sessionProvider, this.refreshTokenDelegate, this.shouldTintSearchViewBackground, this.locale);
            }
            final String value = String.valueOf(string);
            // Every missing name is reported at once rather than failing on the first, so a single
            // run shows all the properties still to set.
            throw new IllegalStateException((value.length() != 0) ? "Missing required properties:".concat(value) : new String("Missing required properties:"));
        }

        /**
         * Like every setter here, stores the value as is, including null, and returns this builder
         * for chaining; a null in a required property only surfaces later from build.
         */
        @Override
        public ShopConfigBuilder setAlphabetHeadersVisible(final Boolean alphabetHeadersVisible) {
            this.alphabetHeadersVisible = alphabetHeadersVisible;
            return this;
        }

        @Override
        public ShopConfigBuilder setAnalytics(final ShopListTracker analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public ShopConfigBuilder setApiBaseUrl(final String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        @Override
        public ShopConfigBuilder setApiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public ShopConfigBuilder setDataProvider(final ShopDataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        /**
         * The only setter whose value may remain null when build is called.
         */
        @Override
        public ShopConfigBuilder setLocale(final Locale locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Required; build fails while this is null.
         */
        @Override
        public ShopConfigBuilder setMainNavigationActivityDelegateFactory(final DelegateFactory mainNavigationActivityDelegateFactory) {
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        /**
         * Required; build fails while this is null.
         */
        @Override
        public ShopConfigBuilder setOkHttpClient(final OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * Required; build fails while this is null.
         */
        @Override
        public ShopConfigBuilder setPhoneNumberFormat(final PhoneNumberFormat phoneNumberFormat) {
            this.phoneNumberFormat = phoneNumberFormat;
            return this;
        }

        @Override
        public ShopConfigBuilder setRefreshTokenDelegate(final RefreshTokenDelegate refreshTokenDelegate) {
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        @Override
        public ShopConfigBuilder setSessionProvider(final SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public ShopConfigBuilder setShopsExtendedOptions(final Boolean shopsExtendedOptions) {
            this.shopsExtendedOptions = shopsExtendedOptions;
            return this;
        }

        /**
         * Required, like the other Boolean flags; a null here is reported by build as
         * shouldTintSearchViewBackground.
         */
        @Override
        public ShopConfigBuilder setShouldTintSearchViewBackground(final Boolean shouldTintSearchViewBackground) {
            this.shouldTintSearchViewBackground = shouldTintSearchViewBackground;
            return this;
        }

        @Override
        public ShopConfigBuilder setShowShopWebsite(final Boolean showShopWebsite) {
            this.showShopWebsite = showShopWebsite;
            return this;
        }

        @Override
        public ShopConfigBuilder setShowShopsCategories(final Boolean showShopsCategories) {
            this.showShopsCategories = showShopsCategories;
            return this;
        }

        @Override
        public ShopConfigBuilder setShowShopsFavouriteState(final Boolean showShopsFavouriteState) {
            this.showShopsFavouriteState = showShopsFavouriteState;
            return this;
        }

        @Override
        public ShopConfigBuilder setShowShopsLogo(final Boolean showShopsLogo) {
            this.showShopsLogo = showShopsLogo;
            return this;
        }

        @Override
        public ShopConfigBuilder setShowShopsOpeningHours(final Boolean showShopsOpeningHours) {
            this.showShopsOpeningHours = showShopsOpeningHours;
            return this;
        }

        @Override
        public ShopConfigBuilder setUseUglyShopsPositionHack(final Boolean useUglyShopsPositionHack) {
            this.useUglyShopsPositionHack = useUglyShopsPositionHack;
            return this;
        }
    }
}
