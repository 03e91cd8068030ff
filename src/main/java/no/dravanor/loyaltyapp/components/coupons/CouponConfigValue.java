/*
 * Immutable CouponConfig implementation plus the concrete builder behind CouponConfig.builder().
 * The builder keeps each property in a nullable field, with primitives boxed, so null means never
 * set; autoBuild() names every such field in one exception and calls the private constructor only
 * once all are present. Because that constructor is reached only from autoBuild(), every field of
 * a built value is non-null, and equals(), hashCode() and toString() use the fields without null
 * checks. equals() and hashCode() cover the same 22 properties in the same order.
 */
package no.dravanor.loyaltyapp.components.coupons;

import okhttp3.OkHttpClient;

import java.text.DateFormat;

import app.tracker.events.OfferTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * Final and package-private, so outside code sees an instance only as the CouponConfig returned by
 * build().
 */
final class CouponConfigValue extends CouponConfig {
    /**
     * All 22 fields are final and set once in the constructor, and the class has no setters, so a
     * built config never changes its references. Objects such as the OkHttpClient and DateFormat
     * are stored as the same references the builder received, not copies.
     */
    private final OkHttpClient okHttpClient;
    private final SessionProvider sessionProvider;
    private final String identityApiBaseUrl;
    private final String identityClientAuthorization;
    private final AuthenticationNavigatorFactory authenticationNavigatorFactory;
    private final DelegateFactory mainNavigationActivityDelegateFactory;
    private final ActivationMode activationPolicy;
    private final ActivationTrigger useTrigger;
    private final OfferTracker analytics;
    private final DateFormat uiDateFormat;
    private final String apiBaseUrl;
    private final String apiKey;
    private final String slug;
    private final String userAgentHeaderValue;
    private final boolean favouritesEnabled;
    private final boolean uppercasingCategoryNamesEnabled;
    private final boolean shareCoupon;
    private final boolean oneCouponDetails;
    private final boolean activatingCouponDisabled;
    private final boolean showCouponDescription;
    private final int activationTimeInSeconds;
    private final boolean activationButtonTextEnabled;

    /**
     * The parameter order differs from the field declaration order and must match the positional
     * call in autoBuild(). Several neighbouring parameters share a type (booleans, Strings), so
     * swapped arguments would still compile and silently mix up values. The primitive parameters
     * receive auto-unboxed builder fields, which is why autoBuild() checks those for null first.
     */
    private CouponConfigValue(boolean favouritesEnabled, boolean uppercasingCategoryNamesEnabled, int activationTimeInSeconds, boolean activationButtonTextEnabled,
                              ActivationMode activationPolicy,
                              boolean shareCoupon, boolean oneCouponDetails,
                              boolean activatingCouponDisabled,
                              boolean showCouponDescription,
                              String apiKey,
                              ActivationTrigger useTrigger,
                              String apiBaseUrl,
                              DateFormat uiDateFormat,
                              OkHttpClient okHttpClient,
                              SessionProvider sessionProvider,
                              String identityApiBaseUrl,
                              String identityClientAuthorization,
                              String slug,
                              String userAgentHeaderValue,
                              AuthenticationNavigatorFactory authenticationNavigatorFactory,
                              DelegateFactory mainNavigationActivityDelegateFactory,
                              OfferTracker analytics) {
        // Stores the values as given; validation already happened in autoBuild(), so no checks are
        // repeated here.
        this.favouritesEnabled = favouritesEnabled;
        this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
        this.activationTimeInSeconds = activationTimeInSeconds;
        this.activationButtonTextEnabled = activationButtonTextEnabled;
        this.activationPolicy = activationPolicy;
        this.shareCoupon = shareCoupon;
        this.oneCouponDetails = oneCouponDetails;
        this.activatingCouponDisabled = activatingCouponDisabled;
        this.showCouponDescription = showCouponDescription;
        this.apiKey = apiKey;
        this.useTrigger = useTrigger;
        this.apiBaseUrl = apiBaseUrl;
        this.uiDateFormat = uiDateFormat;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.identityApiBaseUrl = identityApiBaseUrl;
        this.identityClientAuthorization = identityClientAuthorization;
        this.slug = slug;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.analytics = analytics;
    }

    @Override
    public boolean isActivatingCouponDisabled() {
        return activatingCouponDisabled;
    }

    @Override
    public boolean isActivationButtonTextEnabled() {
        return activationButtonTextEnabled;
    }

    @Override
    public ActivationMode activationPolicy() {
        return this.activationPolicy;
    }

    @Override
    public int activationTimeInSeconds() {
        return this.activationTimeInSeconds;
    }

    @Override
    public OfferTracker analytics() {
        return this.analytics;
    }

    /**
     * Accepts any CouponConfig, not only this class, and reads the other side through its
     * accessors. Primitives are compared with == and objects with equals(). Calling equals() on
     * this object's own fields never dereferences null, because autoBuild() admitted no null
     * values.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing the 22 properties.
        if (o == this) {
            return true;
        }
        if (o instanceof CouponConfig) {
            CouponConfig that = (CouponConfig) o;

            // The terms follow the constructor's parameter order, matching hashCode(), and the &&
            // chain stops at the first mismatch.
            return this.favouritesEnabled == that.isFavouritesEnabled()
                    && this.uppercasingCategoryNamesEnabled == that.isUppercasingCategoryNamesEnabled()
                    && this.activationTimeInSeconds == that.activationTimeInSeconds()
                    && this.activationButtonTextEnabled == that.isActivationButtonTextEnabled()
                    && this.activationPolicy.equals(that.activationPolicy())
                    && this.shareCoupon == that.isShareCoupon()
                    && this.oneCouponDetails == that.isOneCouponDetails()
                    && this.activatingCouponDisabled == that.isActivatingCouponDisabled()
                    && this.showCouponDescription == that.isShowCouponDescription()
                    && this.apiKey.equals(that.apiKey())
                    && this.useTrigger.equals(that.useTrigger())
                    && this.apiBaseUrl.equals(that.apiBaseUrl())
                    && this.uiDateFormat.equals(that.uiDateFormat())
                    && this.okHttpClient.equals(that.okHttpClient())
                    && this.sessionProvider.equals(that.sessionProvider())
                    && this.identityApiBaseUrl.equals(that.identityApiBaseUrl())
                    && this.identityClientAuthorization.equals(that.identityClientAuthorization())
                    && this.slug.equals(that.slug())
                    && this.userAgentHeaderValue.equals(that.userAgentHeaderValue())
                    && this.authenticationNavigatorFactory.equals(that.authenticationNavigatorFactory())
                    && this.mainNavigationActivityDelegateFactory.equals(that.mainNavigationActivityDelegateFactory())
                    && this.analytics.equals(that.analytics());
        }
        // Anything that is not a CouponConfig, including null, is unequal, since instanceof is
        // false for null.
        return false;
    }

    @Override
    public String apiBaseUrl() {
        return this.apiBaseUrl;
    }

    @Override
    public String apiKey() {
        return this.apiKey;
    }

    @Override
    public AuthenticationNavigatorFactory authenticationNavigatorFactory() {
        return this.authenticationNavigatorFactory;
    }

    /**
     * Folds each property into h in the same order equals() compares them: XOR the property's hash
     * in, then multiply by the constant 1000003, letting int overflow wrap. Booleans map to 1231
     * for true or 1237 for false, the same values Boolean.hashCode uses. Example: starting at
     * 1000003 with favouritesEnabled false gives 1000003 ^ 1237 = 1001110, and 1001110 * 1000003
     * exceeds the int range, so only the low 32 bits remain. Two equal configs of this class hash
     * equally because both fold in the same property values.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (favouritesEnabled ? 1231 : 1237);
        h *= 1000003;
        h ^= (uppercasingCategoryNamesEnabled ? 1231 : 1237);
        h *= 1000003;
        // The int is mixed in unchanged, so the default of 30 seconds XORs in 30.
        h ^= activationTimeInSeconds;
        h *= 1000003;
        h ^= (activationButtonTextEnabled ? 1231 : 1237);
        h *= 1000003;
        h ^= activationPolicy.hashCode() ;
        h *= 1000003;
        h ^= (shareCoupon ? 1231 : 1237);
        h *= 1000003;
        h ^= (oneCouponDetails ? 1231 : 1237);
        h *= 1000003;
        h ^= (activatingCouponDisabled ? 1231 : 1237);
        h *= 1000003;
        h ^= (showCouponDescription ? 1231 : 1237);
        h *= 1000003;
        h ^= apiKey.hashCode() ;
        h *= 1000003;
        h ^= useTrigger.hashCode() ;
        h *= 1000003;
        h ^= apiBaseUrl.hashCode() ;
        h *= 1000003;
        h ^= uiDateFormat.hashCode() ;
        h *= 1000003;
        h ^= okHttpClient.hashCode() ;
        h *= 1000003;
        h ^= sessionProvider.hashCode() ;
        h *= 1000003;
        h ^= identityApiBaseUrl.hashCode() ;
        h *= 1000003;
        h ^= identityClientAuthorization.hashCode() ;
        h *= 1000003;
        h ^= slug.hashCode() ;
        h *= 1000003;
        h ^= userAgentHeaderValue.hashCode() ;
        h *= 1000003;
        h ^= authenticationNavigatorFactory.hashCode() ;
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode() ;
        h *= 1000003;
        // The last property is XORed in without a trailing multiply, so the result is the running
        // value right after analytics.
        h ^= analytics.hashCode();
        return h;
    }

    @Override
    public boolean isFavouritesEnabled() {
        return this.favouritesEnabled;
    }

    @Override
    public String identityApiBaseUrl() {
        return this.identityApiBaseUrl;
    }

    @Override
    public String identityClientAuthorization() {
        return this.identityClientAuthorization;
    }

    @Override
    public DelegateFactory mainNavigationActivityDelegateFactory() {
        return this.mainNavigationActivityDelegateFactory;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return this.okHttpClient;
    }

    @Override
    public boolean isOneCouponDetails() {
        return this.oneCouponDetails;
    }

    @Override
    public SessionProvider sessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public boolean isShareCoupon() {
        return this.shareCoupon;
    }

    @Override
    public boolean isShowCouponDescription() {
        return this.showCouponDescription;
    }

    @Override
    public String slug() {
        return this.slug;
    }

    @Override
    public DateFormat uiDateFormat() {
        return this.uiDateFormat;
    }

    /**
     * Lists every property as name=value, in constructor order, inside "Config{...}", using each
     * object's own toString(). Example start: "Config{favouritesEnabled=false,
     * uppercasingCategoryNamesEnabled=false, activationTimeInSeconds=30, ...".
     */
    @Override
    public String toString() {
        return "Config{"
                + "favouritesEnabled=" + favouritesEnabled + ", "
                + "uppercasingCategoryNamesEnabled=" + uppercasingCategoryNamesEnabled + ", "
                + "activationTimeInSeconds=" + activationTimeInSeconds + ", "
                + "activationButtonTextEnabled=" + activationButtonTextEnabled + ", "
                + "activationPolicy=" + activationPolicy + ", "
                + "shareCoupon=" + shareCoupon + ", "
                + "oneCouponDetails=" + oneCouponDetails + ", "
                + "activatingCouponDisabled=" + activatingCouponDisabled + ", "
                + "showCouponDescription=" + showCouponDescription + ", "
                + "apiKey=" + apiKey + ", "
                + "useTrigger=" + useTrigger + ", "
                + "apiBaseUrl=" + apiBaseUrl + ", "
                + "uiDateFormat=" + uiDateFormat + ", "
                + "okHttpClient=" + okHttpClient + ", "
                + "sessionProvider=" + sessionProvider + ", "
                + "identityApiBaseUrl=" + identityApiBaseUrl + ", "
                + "identityClientAuthorization=" + identityClientAuthorization + ", "
                + "slug=" + slug + ", "
                + "userAgentHeaderValue=" + userAgentHeaderValue + ", "
                + "authenticationNavigatorFactory=" + authenticationNavigatorFactory + ", "
                + "mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory + ", "
                + "analytics=" + analytics
                + "}";
    }

    @Override
    public boolean isUppercasingCategoryNamesEnabled() {
        return uppercasingCategoryNamesEnabled;
    }

    @Override
    public ActivationTrigger useTrigger() {
        return this.useTrigger;
    }

    @Override
    public String userAgentHeaderValue() {
        return this.userAgentHeaderValue;
    }

    /**
     * Concrete builder, created inside this package by CouponConfig.builder(). Each setter stores
     * its value and returns this, so calls chain. Fields are boxed or references so that null
     * stands for "not set", and setting a property twice keeps the last value.
     */
    static final class CouponConfigValueBuilder extends Builder {
        /**
         * A boxed Boolean rather than a boolean, so autoBuild() can tell an unset flag (null) from
         * an explicit false.
         */
        private Boolean favouritesEnabled;
        private Boolean uppercasingCategoryNamesEnabled;
        /**
         * An Integer for the same reason: null means unset, while 0 is a real value that build()
         * rejects later.
         */
        private Integer activationTimeInSeconds;
        private Boolean activationButtonTextEnabled;
        private ActivationMode activationPolicy;
        private Boolean shareCoupon;
        private Boolean oneCouponDetails;
        private Boolean activatingCouponDisabled;
        private Boolean showCouponDescription;
        private String apiKey;
        private ActivationTrigger useTrigger;
        private String apiBaseUrl;
        private DateFormat uiDateFormat;
        private OkHttpClient okHttpClient;
        private SessionProvider sessionProvider;
        private String identityApiBaseUrl;
        private String identityClientAuthorization;
        private String slug;
        private String userAgentHeaderValue;
        private AuthenticationNavigatorFactory authenticationNavigatorFactory;
        private DelegateFactory mainNavigationActivityDelegateFactory;
        private OfferTracker analytics;

        /**
         * Package-private; CouponConfig.builder() creates instances and also applies the defaults.
         */
        CouponConfigValueBuilder() {
        }

        @Override
        public Builder setFavouritesEnabled(boolean favouritesEnabled) {
            // Autoboxes the primitive into the Boolean field, so from here on the property counts
            // as set.
            this.favouritesEnabled = favouritesEnabled;
            return this;
        }

        @Override
        public Builder setUppercasingCategoryNamesEnabled(boolean uppercasingCategoryNamesEnabled) {
            this.uppercasingCategoryNamesEnabled = uppercasingCategoryNamesEnabled;
            return this;
        }

        @Override
        public Builder setActivationTimeInSeconds(int activationTimeInSeconds) {
            // Any int is accepted here, including 0 or a negative number; the rule that the value
            // must be positive is enforced only when CouponConfig.Builder.build() runs.
            this.activationTimeInSeconds = activationTimeInSeconds;
            return this;
        }

        @Override
        public Builder setActivationButtonTextEnabled(boolean activationButtonTextEnabled) {
            this.activationButtonTextEnabled = activationButtonTextEnabled;
            return this;
        }

        @Override
        public Builder setActivationPolicy(ActivationMode activationPolicy) {
            this.activationPolicy = activationPolicy;
            return this;
        }

        @Override
        public Builder setShareCoupon(boolean shareCoupon) {
            this.shareCoupon = shareCoupon;
            return this;
        }

        @Override
        public Builder setOneCouponDetails(boolean oneCouponDetails) {
            this.oneCouponDetails = oneCouponDetails;
            return this;
        }

        @Override
        public Builder setActivatingCouponDisabled(boolean disabled) {
            this.activatingCouponDisabled = disabled;
            return this;
        }

        @Override
        public Builder setShowCouponDescription(boolean showDescription) {
            this.showCouponDescription = showDescription;
            return this;
        }

        @Override
        public Builder setApiKey(String apiKey) {
            // Passing null here leaves apiKey unset, so autoBuild() reports it as missing; the
            // same holds for every reference-typed setter.
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public Builder setUseTrigger(ActivationTrigger activationTrigger) {
            // The parameter name differs from the property: the value is stored as useTrigger,
            // which is the name that autoBuild() and toString() report.
            this.useTrigger = activationTrigger;
            return this;
        }

        @Override
        public Builder setApiBaseUrl(String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        /**
         * Public here but package-private on CouponConfig.Builder. Outside callers hold only the
         * Builder type, so they reach this setter only through setUiDateFormatPattern.
         */
        @Override
        public Builder setUiDateFormat(DateFormat uiDateFormat) {
            this.uiDateFormat = uiDateFormat;
            return this;
        }

        @Override
        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        @Override
        public Builder setSessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public Builder setIdentityApiBaseUrl(String identityApiBaseUrl) {
            this.identityApiBaseUrl = identityApiBaseUrl;
            return this;
        }

        @Override
        public Builder setIdentityClientAuthorization(String identityClientAuthorization) {
            this.identityClientAuthorization = identityClientAuthorization;
            return this;
        }

        @Override
        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        @Override
        public Builder setUserAgentHeaderValue(String userAgentHeaderValue) {
            this.userAgentHeaderValue = userAgentHeaderValue;
            return this;
        }

        @Override
        public Builder setAuthenticationNavigatorFactory(AuthenticationNavigatorFactory authenticationNavigatorFactory) {
            this.authenticationNavigatorFactory = authenticationNavigatorFactory;
            return this;
        }

        @Override
        public Builder setMainNavigationActivityDelegateFactory(DelegateFactory mainNavigationActivityDelegateFactory) {
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        @Override
        public Builder setAnalytics(OfferTracker analytics) {
            this.analytics = analytics;
            return this;
        }

        /**
         * Checks all 22 properties and appends " name" for each one that is null, so a single
         * exception lists every gap rather than only the first. Example: a builder from
         * CouponConfig.builder() with everything set except apiKey and slug throws "Missing
         * required properties: apiKey slug". It checks no ranges; activationTimeInSeconds is
         * validated afterwards by CouponConfig.Builder.build().
         */
        @Override
        public CouponConfig autoBuild() {
            // Starts empty. Each missing name brings its own leading space, which also separates
            // the first name from the colon in the message.
            String missing = "";
            if (this.favouritesEnabled == null) {
                missing += " favouritesEnabled";
            }
            if (this.uppercasingCategoryNamesEnabled == null) {
                missing += " uppercasingCategoryNamesEnabled";
            }
            if (this.activationTimeInSeconds == null) {
                missing += " activationTimeInSeconds";
            }
            if (this.activationButtonTextEnabled == null) {
                missing += " activationButtonTextEnabled";
            }
            if (this.activationPolicy == null) {
                missing += " activationPolicy";
            }
            if (this.shareCoupon == null) {
                missing += " shareCoupon";
            }
            if (this.oneCouponDetails == null) {
                missing += " oneCouponDetails";
            }
            if (this.activatingCouponDisabled == null) {
                missing += " activatingCouponDisabled";
            }
            if (this.showCouponDescription == null) {
                missing += " showCouponDescription";
            }
            if (this.apiKey == null) {
                missing += " apiKey";
            }
            if (this.useTrigger == null) {
                missing += " useTrigger";
            }
            if (this.apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (this.uiDateFormat == null) {
                missing += " uiDateFormat";
            }
            if (this.okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (this.sessionProvider == null) {
                missing += " sessionProvider";
            }
            if (this.identityApiBaseUrl == null) {
                missing += " identityApiBaseUrl";
            }
            if (this.identityClientAuthorization == null) {
                missing += " identityClientAuthorization";
            }
            if (this.slug == null) {
                missing += " slug";
            }
            if (this.userAgentHeaderValue == null) {
                missing += " userAgentHeaderValue";
            }
            if (this.authenticationNavigatorFactory == null) {
                missing += " authenticationNavigatorFactory";
            }
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            // Throwing here, before the constructor call, keeps the unboxing of a null Boolean or
            // Integer from raising NullPointerException and keeps every built field non-null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order, not the field declaration
            // order above; both lists must stay aligned when a property is added.
            return new CouponConfigValue(
                    this.favouritesEnabled,
                    this.uppercasingCategoryNamesEnabled,
                    this.activationTimeInSeconds,
                    this.activationButtonTextEnabled,
                    this.activationPolicy,
                    this.shareCoupon,
                    this.oneCouponDetails,
                    this.activatingCouponDisabled,
                    this.showCouponDescription,
                    this.apiKey,
                    this.useTrigger,
                    this.apiBaseUrl,
                    this.uiDateFormat,
                    this.okHttpClient,
                    this.sessionProvider,
                    this.identityApiBaseUrl,
                    this.identityClientAuthorization,
                    this.slug,
                    this.userAgentHeaderValue,
                    this.authenticationNavigatorFactory,
                    this.mainNavigationActivityDelegateFactory,
                    this.analytics);
        }
    }
}
