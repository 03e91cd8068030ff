/*
 * Describes the coupon component's settings as read-only accessors and builds them through an
 * abstract Builder whose concrete form is CouponConfigValue's builder. builder() presets ten
 * properties with defaults, leaving the service URLs, keys, HTTP client, session, navigation,
 * analytics, slug, user agent and date format for the caller to set. build() delegates to
 * autoBuild(), which rejects unset properties, and then adds the one range check that autoBuild()
 * lacks.
 */
package no.dravanor.loyaltyapp.components.coupons;

import okhttp3.OkHttpClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.tracker.events.OfferTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public abstract class CouponConfig {
    public abstract String apiKey();

    public abstract ActivationTrigger useTrigger();

    public abstract String apiBaseUrl();

    public abstract DateFormat uiDateFormat();

    public abstract OkHttpClient okHttpClient();

    public abstract SessionProvider sessionProvider();

    public abstract String identityApiBaseUrl();

    public abstract String identityClientAuthorization();

    public abstract AuthenticationNavigatorFactory authenticationNavigatorFactory();

    public abstract String userAgentHeaderValue();

    public abstract OfferTracker analytics();

    public abstract DelegateFactory mainNavigationActivityDelegateFactory();

    public abstract boolean isFavouritesEnabled();

    public abstract boolean isUppercasingCategoryNamesEnabled();

    public abstract boolean isShareCoupon();

    public abstract boolean isOneCouponDetails();

    public abstract boolean isActivatingCouponDisabled();

    public abstract boolean isShowCouponDescription();

    public abstract String slug();

    public abstract ActivationMode activationPolicy();

    public abstract boolean isActivationButtonTextEnabled();

    public abstract int activationTimeInSeconds();

    /**
     * Defaults are 30 seconds activation time, the WEBVIEW policy, the IMMEDIATE trigger and a
     * shown coupon description, with every other preset flag false. Calling a setter again
     * afterwards replaces the default.
     */
    public static Builder builder() {
        return new CouponConfigValue.CouponConfigValueBuilder()
                .setActivationTimeInSeconds(30)
                .setFavouritesEnabled(false)
                .setUppercasingCategoryNamesEnabled(false)
                .setShareCoupon(false)
                .setOneCouponDetails(false)
                .setShowCouponDescription(true)
                .setActivatingCouponDisabled(false)
                .setActivationPolicy(ActivationMode.WEBVIEW)
                .setUseTrigger(ActivationTrigger.IMMEDIATE)
                .setActivationButtonTextEnabled(false);
    }

    public abstract static class Builder {

        public abstract Builder setApiKey(String apiKey);

        public abstract Builder setUseTrigger(ActivationTrigger activationTrigger);

        public abstract Builder setApiBaseUrl(String apiBaseUrl);

        /**
         * Turns a pattern such as "dd.MM.yyyy" into a SimpleDateFormat bound to the default locale
         * read at the time of this call, so a later change of the default locale does not affect
         * the stored formatter. A malformed pattern makes the SimpleDateFormat constructor throw
         * IllegalArgumentException.
         */
        public Builder setUiDateFormatPattern(String pattern) {
            setUiDateFormat(new SimpleDateFormat(pattern, Locale.getDefault()));
            return this;
        }

        /**
         * Package-private, so code outside this package can set the UI date format only through
         * setUiDateFormatPattern.
         */
        abstract Builder setUiDateFormat(DateFormat uiDateFormat);

        public abstract Builder setOkHttpClient(OkHttpClient okHttpClient);

        public abstract Builder setSessionProvider(SessionProvider sessionProvider);

        public abstract Builder setIdentityApiBaseUrl(String identityApiBaseUrl);

        public abstract Builder setIdentityClientAuthorization(String identityClientAuthorization);

        public abstract Builder setSlug(String slug);

        public abstract Builder setUserAgentHeaderValue(String userAgentHeaderValue);

        public abstract Builder setAuthenticationNavigatorFactory(AuthenticationNavigatorFactory authenticationNavigatorFactory);

        public abstract Builder setMainNavigationActivityDelegateFactory(DelegateFactory mainNavigationActivityDelegateFactory);

        public abstract Builder setAnalytics(OfferTracker analytics);

        public abstract Builder setFavouritesEnabled(boolean favouritesEnabled);

        public abstract Builder setUppercasingCategoryNamesEnabled(boolean uppercasingCategoryNamesEnabled);

        public abstract Builder setShareCoupon(boolean shareCoupon);

        public abstract Builder setOneCouponDetails(boolean oneCouponDetails);

        public abstract Builder setActivatingCouponDisabled(boolean disabled);

        public abstract Builder setShowCouponDescription(boolean showDescription);

        /**
         * Performs the required-property check and creates the value object; callers use build(),
         * which also validates the activation time.
         */
        abstract CouponConfig autoBuild();

        public abstract CouponConfig.Builder setActivationPolicy(ActivationMode activationPolicy);

        public abstract CouponConfig.Builder setActivationTimeInSeconds(int activationTimeInSeconds);

        public abstract CouponConfig.Builder setActivationButtonTextEnabled(boolean activationButtonTextEnabled);

        /**
         * autoBuild() runs first, so a missing property is reported before the range check.
         * Example: setActivationTimeInSeconds(0) with all else set passes autoBuild(), since 0 is
         * a non-null value, and then fails here; a negative value fails the same way.
         */
        public CouponConfig build() throws IllegalStateException {
            CouponConfig config = autoBuild();
            if (config.activationTimeInSeconds() <= 0)
                throw new IllegalStateException("setActivationTimeInSeconds must be bigger than 0");
            return config;
        }
    }
}
