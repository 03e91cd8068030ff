/*
 * Holds an immutable ArticleConfig of twenty values, created through the nested Builder. The
 * Builder collects values through its ArticleConfigBuilder setters. buildConfig then checks each
 * required value and passes them all to the private constructor, so a built instance always has
 * its eighteen required values set; only articlesAdapter and locale may be null. Each
 * ArticleConfig getter returns one stored field under the accessor name the base type declares.
 * equals, hashCode and toString cover all twenty fields. equals reads the other side only through
 * those getters, so it can match any ArticleConfig implementation, not just this class.
 */
package no.dravanor.loyaltyapp.components.articles;

import java.util.Locale;

import h.a.a.a.b.a.navigation.DelegateFactory;
import app.tracker.events.ArticleTracker;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import okhttp3.OkHttpClient;

final class ArticlesConfigValue extends ArticleConfig {

    /**
     * Each field is assigned once in the constructor. Every reference field except articlesAdapter
     * and locale is non-null, because buildConfig refuses to build while one of them is missing.
     */
    private final String apiKey;
    private final String apiBaseUrl;
    private final DelegateFactory mainNavigationActivityDelegateFactory;
    private final AuthenticationNavigatorFactory authenticationNavigatorFactory;
    private final AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
    private final OkHttpClient okHttpClient;
    private final SessionProvider sessionProvider;
    private final ArticleApiType dataProvider;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final PostLogoutOperation postLogoutOperation;
    /**
     * The six flags are primitives here. The Builder keeps them as Boolean so that a flag that was
     * never set can be told apart from false.
     */
    private final boolean enableDisplayingDate;
    private final boolean enableDisplayingSingleArticlesInCategories;
    private final boolean enableDisplayingTime;
    private final boolean enableDisplayingLead;
    private final boolean enableDisplayingPlace;
    private final boolean enableDomStorage;
    private final ArticleListAdapter articlesAdapter;
    private final ArticleTracker analytics;
    private final String dateTimeFormatting;
    private final Locale locale;

    /**
     * Private, so instances come only from Builder.buildConfig, which has already checked the
     * required arguments. The constructor stores its arguments without any check of its own.
     */
    private ArticlesConfigValue(
            String apiKey,
            String apiBaseUrl,
            DelegateFactory mainNavigationActivityDelegateFactory,
            AuthenticationNavigatorFactory authenticationNavigatorFactory,
            AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory,
            OkHttpClient okHttpClient,
            SessionProvider sessionProvider,
            ArticleApiType dataProvider,
            RefreshTokenDelegate refreshTokenDelegate,
            PostLogoutOperation postLogoutOperation,
            boolean enableDisplayingDate,
            boolean enableDisplayingSingleArticlesInCategories,
            boolean enableDisplayingTime,
            boolean enableDisplayingLead,
            boolean enableDisplayingPlace,
            boolean enableDomStorage,
            ArticleListAdapter articlesAdapter,
            ArticleTracker analytics,
            String dateTimeFormatting,
            Locale locale) {
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.postLogoutOperation = postLogoutOperation;
        this.enableDisplayingDate = enableDisplayingDate;
        this.enableDisplayingSingleArticlesInCategories = enableDisplayingSingleArticlesInCategories;
        this.enableDisplayingTime = enableDisplayingTime;
        this.enableDisplayingLead = enableDisplayingLead;
        this.enableDisplayingPlace = enableDisplayingPlace;
        this.enableDomStorage = enableDomStorage;
        this.articlesAdapter = articlesAdapter;
        this.analytics = analytics;
        this.dateTimeFormatting = dateTimeFormatting;
        this.locale = locale;
    }

    /**
     * Returns the analytics tracker. The Builder's setHttpClient fills the same field, and equals
     * compares it against the other object's getHttpClient().
     */
    @Override
    public ArticleTracker getHttpClient() {
        return analytics;
    }

    @Override
    public String getBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    /**
     * May return null, since setCategories accepts null and buildConfig does not require this
     * value.
     */
    @Override
    public ArticleListAdapter getCategories() {
        return articlesAdapter;
    }

    /**
     * Compares against any ArticleConfig by reading the other object's getters, pairing each
     * getter with the field that the same getter returns here. For example,
     * mainNavigationActivityDelegateFactory is compared with that.getCookieStore(), and
     * enableDisplayingDate with that.isDebug(). A null argument fails the instanceof test and ends
     * at return false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ArticleConfig) {
            ArticleConfig that = (ArticleConfig) o;
            // Required reference fields are compared by calling equals on this side, which relies
            // on buildConfig having made them non-null; a null from the other object's getter just
            // yields false. The two optional fields, articlesAdapter and locale, use a null-aware
            // check, so two nulls count as equal. The && chain stops at the first field that
            // differs.
            return this.apiKey.equals(that.getApiKey())
                    && this.apiBaseUrl.equals(that.getBaseUrl())
                    && this.mainNavigationActivityDelegateFactory.equals(that.getCookieStore())
                    && this.authenticationNavigatorFactory.equals(that.getAuthIdentity())
                    && this.guestStateAuthenticationNavigatorFactory.equals(that.getSecondaryIdentity())
                    && this.okHttpClient.equals(that.getTokenStore())
                    && this.sessionProvider.equals(that.getErrorHandler())
                    && this.dataProvider.equals(that.getApiType())
                    && this.refreshTokenDelegate.equals(that.getUserProvider())
                    && this.postLogoutOperation.equals(that.getAuthProvider())
                    && this.enableDisplayingDate == that.isDebug()
                    && this.enableDisplayingSingleArticlesInCategories == that.isSecure()
                    && this.enableDisplayingTime == that.isLoggingEnabled()
                    && this.enableDisplayingLead == that.isCacheEnabled()
                    && this.enableDisplayingPlace == that.isOfflineMode()
                    && this.enableDomStorage == that.isRetryEnabled()
                    && (this.articlesAdapter == null ? that.getCategories() == null : this.articlesAdapter.equals(that.getCategories()))
                    && this.analytics.equals(that.getHttpClient())
                    && this.dateTimeFormatting.equals(that.getAccountName())
                    && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()));
        }
        // Reached for null and for any object that is not an ArticleConfig.
        return false;
    }

    /**
     * Returns the factory stored by setAuthIdentity. On the built value it is never null, unlike
     * the Builder's own getAuthIdentity, which throws when the factory is unset.
     */
    @Override
    public AuthenticationNavigatorFactory getAuthIdentity() {
        return authenticationNavigatorFactory;
    }

    @Override
    public ArticleApiType getApiType() {
        return dataProvider;
    }

    /**
     * Returns dateTimeFormatting. The Builder's setAccountName fills this field, and equals
     * compares it with the other object's getAccountName().
     */
    @Override
    public String getAccountName() {
        return dateTimeFormatting;
    }

    /**
     * Folds all twenty fields in declaration order, the same set that equals compares. Before each
     * field, h is multiplied by 1000003 and the field's hash is XORed in; int overflow wraps
     * silently. Starting from h = 1, the first multiply gives 1000003. If apiKey hashed to 5, h
     * would then become 1000003 ^ 5 = 1000006, and the next multiply starts from that value.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= apiKey.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= authenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= guestStateAuthenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= sessionProvider.hashCode();
        h *= 1000003;
        h ^= dataProvider.hashCode();
        h *= 1000003;
        h ^= refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= postLogoutOperation.hashCode();
        h *= 1000003;
        // Each flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, so a flipped flag changes the result.
        h ^= enableDisplayingDate ? 1231 : 1237;
        h *= 1000003;
        h ^= enableDisplayingSingleArticlesInCategories ? 1231 : 1237;
        h *= 1000003;
        h ^= enableDisplayingTime ? 1231 : 1237;
        h *= 1000003;
        h ^= enableDisplayingLead ? 1231 : 1237;
        h *= 1000003;
        h ^= enableDisplayingPlace ? 1231 : 1237;
        h *= 1000003;
        h ^= enableDomStorage ? 1231 : 1237;
        h *= 1000003;
        // The optional fields contribute 0 when null. This matches the null-aware checks in
        // equals, so two configs with null adapters still hash alike.
        h ^= (articlesAdapter == null) ? 0 : articlesAdapter.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= dateTimeFormatting.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        return h;
    }

    /**
     * Returns enableDisplayingDate. The Builder's setDebug writes the same field, so
     * setDebug(true) before building makes isDebug() return true.
     */
    @Override
    public boolean isDebug() {
        return enableDisplayingDate;
    }

    /**
     * Returns enableDisplayingLead, which the Builder fills through setCacheEnabled.
     */
    @Override
    public boolean isCacheEnabled() {
        return enableDisplayingLead;
    }

    /**
     * Returns enableDisplayingPlace, which the Builder fills through setOfflineMode.
     */
    @Override
    public boolean isOfflineMode() {
        return enableDisplayingPlace;
    }

    /**
     * Returns enableDisplayingSingleArticlesInCategories, which the Builder fills through
     * setSecure.
     */
    @Override
    public boolean isSecure() {
        return enableDisplayingSingleArticlesInCategories;
    }

    /**
     * Returns enableDisplayingTime, which the Builder fills through setLoggingEnabled.
     */
    @Override
    public boolean isLoggingEnabled() {
        return enableDisplayingTime;
    }

    /**
     * Returns enableDomStorage, which the Builder fills through setRetryEnabled.
     */
    @Override
    public boolean isRetryEnabled() {
        return enableDomStorage;
    }

    /**
     * Returns the guest-state factory stored by setSecondaryIdentity; it is never null on a built
     * value.
     */
    @Override
    public AuthenticationNavigatorFactory getSecondaryIdentity() {
        return guestStateAuthenticationNavigatorFactory;
    }

    /**
     * May return null, since setLocale accepts null and buildConfig does not require a locale.
     */
    @Override
    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns mainNavigationActivityDelegateFactory, which the Builder fills through
     * setCookieStore.
     */
    @Override
    public DelegateFactory getCookieStore() {
        return mainNavigationActivityDelegateFactory;
    }

    /**
     * Returns okHttpClient, which the Builder fills through setTokenStore.
     */
    @Override
    public OkHttpClient getTokenStore() {
        return okHttpClient;
    }

    /**
     * Lists all twenty fields in declaration order under their field names, not their getter
     * names, using each value's own toString. A null optional field prints as "null".
     */
    @Override
    public String toString() {
        return "Config{"
                + "apiKey=" + apiKey
                + ", apiBaseUrl=" + apiBaseUrl
                + ", mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory
                + ", authenticationNavigatorFactory=" + authenticationNavigatorFactory
                + ", guestStateAuthenticationNavigatorFactory=" + guestStateAuthenticationNavigatorFactory
                + ", okHttpClient=" + okHttpClient
                + ", sessionProvider=" + sessionProvider
                + ", dataProvider=" + dataProvider
                + ", refreshTokenDelegate=" + refreshTokenDelegate
                + ", postLogoutOperation=" + postLogoutOperation
                + ", enableDisplayingDate=" + enableDisplayingDate
                + ", enableDisplayingSingleArticlesInCategories=" + enableDisplayingSingleArticlesInCategories
                + ", enableDisplayingTime=" + enableDisplayingTime
                + ", enableDisplayingLead=" + enableDisplayingLead
                + ", enableDisplayingPlace=" + enableDisplayingPlace
                + ", enableDomStorage=" + enableDomStorage
                + ", articlesAdapter=" + articlesAdapter
                + ", analytics=" + analytics
                + ", dateTimeFormatting=" + dateTimeFormatting
                + ", locale=" + locale
                + "}";
    }

    /**
     * Returns sessionProvider, which the Builder fills through setErrorHandler.
     */
    @Override
    public SessionProvider getErrorHandler() {
        return sessionProvider;
    }

    /**
     * Returns postLogoutOperation, which the Builder fills through setAuthProvider.
     */
    @Override
    public PostLogoutOperation getAuthProvider() {
        return postLogoutOperation;
    }

    /**
     * Returns refreshTokenDelegate, which the Builder fills through setUserProvider.
     */
    @Override
    public RefreshTokenDelegate getUserProvider() {
        return refreshTokenDelegate;
    }

    /**
     * A mutable builder whose fields all start as null; the flags use Boolean so that null marks a
     * flag never set. Setters for required reference values throw a NullPointerException at once
     * on null, with a message naming the field. setLocale and setCategories accept null. Calling a
     * setter twice keeps the last value. Each setter returns this, so calls can be chained.
     */
    static final class Builder extends ArticleConfigBuilder {
        private String apiKey;
        private String apiBaseUrl;
        private DelegateFactory mainNavigationActivityDelegateFactory;
        private AuthenticationNavigatorFactory authenticationNavigatorFactory;
        private AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
        private OkHttpClient okHttpClient;
        private SessionProvider sessionProvider;
        private ArticleApiType dataProvider;
        private RefreshTokenDelegate refreshTokenDelegate;
        private PostLogoutOperation postLogoutOperation;
        private Boolean enableDisplayingDate;
        private Boolean enableDisplayingSingleArticlesInCategories;
        private Boolean enableDisplayingTime;
        private Boolean enableDisplayingLead;
        private Boolean enableDisplayingPlace;
        private Boolean enableDomStorage;
        private ArticleListAdapter articlesAdapter;
        private ArticleTracker analytics;
        private String dateTimeFormatting;
        private Locale locale;

        /**
         * Checks the eighteen required values in field order, appending a space and the name of
         * each unset one, then throws once with the whole list, so a single call reports every
         * gap. With apiKey and enableDomStorage unset, the message is "Missing required
         * properties: apiKey enableDomStorage". articlesAdapter and locale are not checked.
         */
        @Override
        ArticleConfig buildConfig() {
            // Starts empty, so a string that is still empty after all checks means nothing is
            // missing.
            String missing = "";
            if (this.apiKey == null) {
                missing += " apiKey";
            }
            if (this.apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (this.authenticationNavigatorFactory == null) {
                missing += " authenticationNavigatorFactory";
            }
            if (this.guestStateAuthenticationNavigatorFactory == null) {
                missing += " guestStateAuthenticationNavigatorFactory";
            }
            if (this.okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (this.sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (this.dataProvider == null) {
                missing += " dataProvider";
            }
            if (this.refreshTokenDelegate == null) {
                missing += " refreshTokenDelegate";
            }
            if (this.postLogoutOperation == null) {
                missing += " postLogoutOperation";
            }
            if (this.enableDisplayingDate == null) {
                missing += " enableDisplayingDate";
            }
            if (this.enableDisplayingSingleArticlesInCategories == null) {
                missing += " enableDisplayingSingleArticlesInCategories";
            }
            if (this.enableDisplayingTime == null) {
                missing += " enableDisplayingTime";
            }
            if (this.enableDisplayingLead == null) {
                missing += " enableDisplayingLead";
            }
            if (this.enableDisplayingPlace == null) {
                missing += " enableDisplayingPlace";
            }
            if (this.enableDomStorage == null) {
                missing += " enableDomStorage";
            }
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (this.dateTimeFormatting == null) {
                missing += " dateTimeFormatting";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean flags are unboxed when passed here, which cannot meet null because each
            // was checked above. The builder's fields are left unchanged, so a later call builds
            // from the same values.
            return new ArticlesConfigValue(
                    this.apiKey,
                    this.apiBaseUrl,
                    this.mainNavigationActivityDelegateFactory,
                    this.authenticationNavigatorFactory,
                    this.guestStateAuthenticationNavigatorFactory,
                    this.okHttpClient,
                    this.sessionProvider,
                    this.dataProvider,
                    this.refreshTokenDelegate,
                    this.postLogoutOperation,
                    this.enableDisplayingDate,
                    this.enableDisplayingSingleArticlesInCategories,
                    this.enableDisplayingTime,
                    this.enableDisplayingLead,
                    this.enableDisplayingPlace,
                    this.enableDomStorage,
                    this.articlesAdapter,
                    this.analytics,
                    this.dateTimeFormatting,
                    this.locale);
        }

        /**
         * Unlike the built value's getter, this throws IllegalStateException while the factory is
         * unset instead of returning null.
         */
        @Override
        AuthenticationNavigatorFactory getAuthIdentity() {
            if (authenticationNavigatorFactory == null) {
                throw new IllegalStateException("Property \"authenticationNavigatorFactory\" has not been set");
            }
            return authenticationNavigatorFactory;
        }

        /**
         * Follows the same rule as getAuthIdentity, for the guest-state factory.
         */
        @Override
        AuthenticationNavigatorFactory getSecondaryIdentity() {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new IllegalStateException("Property \"guestStateAuthenticationNavigatorFactory\" has not been set");
            }
            return guestStateAuthenticationNavigatorFactory;
        }

        /**
         * Stores the tracker in analytics. The exception message names the field, not the
         * parameter, which matches the name buildConfig reports.
         */
        @Override
        public ArticleConfigBuilder setHttpClient(ArticleTracker httpClient) {
            if (httpClient == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = httpClient;
            return this;
        }

        @Override
        public ArticleConfigBuilder setBaseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = baseUrl;
            return this;
        }

        @Override
        public ArticleConfigBuilder setApiKey(String apiKey) {
            if (apiKey == null) {
                throw new NullPointerException("Null apiKey");
            }
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public ArticleConfigBuilder setAuthIdentity(AuthenticationNavigatorFactory authIdentity) {
            if (authIdentity == null) {
                throw new NullPointerException("Null authenticationNavigatorFactory");
            }
            authenticationNavigatorFactory = authIdentity;
            return this;
        }

        @Override
        public ArticleConfigBuilder setApiType(ArticleApiType apiType) {
            if (apiType == null) {
                throw new NullPointerException("Null dataProvider");
            }
            this.dataProvider = apiType;
            return this;
        }

        /**
         * Fills dateTimeFormatting, the value getAccountName returns on the built config.
         */
        @Override
        public ArticleConfigBuilder setAccountName(String accountName) {
            if (accountName == null) {
                throw new NullPointerException("Null dateTimeFormatting");
            }
            this.dateTimeFormatting = accountName;
            return this;
        }

        /**
         * Boxes the flag into enableDisplayingDate, so after this call buildConfig no longer
         * reports it as missing, even when debug is false.
         */
        @Override
        public ArticleConfigBuilder setDebug(boolean debug) {
            this.enableDisplayingDate = debug;
            return this;
        }

        /**
         * Fills enableDisplayingLead, read back through isCacheEnabled.
         */
        @Override
        public ArticleConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.enableDisplayingLead = cacheEnabled;
            return this;
        }

        /**
         * Fills enableDisplayingPlace, read back through isOfflineMode.
         */
        @Override
        public ArticleConfigBuilder setOfflineMode(boolean offlineMode) {
            this.enableDisplayingPlace = offlineMode;
            return this;
        }

        /**
         * Fills enableDisplayingSingleArticlesInCategories, read back through isSecure.
         */
        @Override
        public ArticleConfigBuilder setSecure(boolean secure) {
            this.enableDisplayingSingleArticlesInCategories = secure;
            return this;
        }

        /**
         * Fills enableDisplayingTime, read back through isLoggingEnabled.
         */
        @Override
        public ArticleConfigBuilder setLoggingEnabled(boolean loggingEnabled) {
            this.enableDisplayingTime = loggingEnabled;
            return this;
        }

        /**
         * Fills enableDomStorage, read back through isRetryEnabled.
         */
        @Override
        public ArticleConfigBuilder setRetryEnabled(boolean retryEnabled) {
            this.enableDomStorage = retryEnabled;
            return this;
        }

        @Override
        public ArticleConfigBuilder setSecondaryIdentity(AuthenticationNavigatorFactory secondaryIdentity) {
            if (secondaryIdentity == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            guestStateAuthenticationNavigatorFactory = secondaryIdentity;
            return this;
        }

        /**
         * Accepts null. A null locale is stored as is, and equals and hashCode treat it as absent.
         */
        @Override
        public ArticleConfigBuilder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Fills mainNavigationActivityDelegateFactory, read back through getCookieStore.
         */
        @Override
        public ArticleConfigBuilder setCookieStore(DelegateFactory cookieStore) {
            if (cookieStore == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            mainNavigationActivityDelegateFactory = cookieStore;
            return this;
        }

        /**
         * Fills okHttpClient, read back through getTokenStore.
         */
        @Override
        public ArticleConfigBuilder setTokenStore(OkHttpClient tokenStore) {
            if (tokenStore == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = tokenStore;
            return this;
        }

        /**
         * Fills postLogoutOperation, read back through getAuthProvider.
         */
        @Override
        public ArticleConfigBuilder setAuthProvider(PostLogoutOperation authProvider) {
            if (authProvider == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = authProvider;
            return this;
        }

        /**
         * Fills refreshTokenDelegate, read back through getUserProvider.
         */
        @Override
        public ArticleConfigBuilder setUserProvider(RefreshTokenDelegate userProvider) {
            if (userProvider == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = userProvider;
            return this;
        }

        /**
         * Fills sessionProvider, read back through getErrorHandler.
         */
        @Override
        public ArticleConfigBuilder setErrorHandler(SessionProvider errorHandler) {
            if (errorHandler == null) {
                throw new NullPointerException("Null sessionProvider");
            }
            this.sessionProvider = errorHandler;
            return this;
        }

        /**
         * Accepts null, unlike most setters, because articlesAdapter is optional in buildConfig.
         */
        @Override
        public ArticleConfigBuilder setCategories(ArticleListAdapter categories) {
            this.articlesAdapter = categories;
            return this;
        }
    }
}
