/*
 * An immutable AutoValue configuration for the articles component, assembled through
 * ArticleConfigBuilder. newBuilder starts from ArticlesConfigValue.Builder and seeds defaults for
 * the flags, API type, locale and account name. The caller then sets the remaining properties.
 * build fills the secondary identity from the auth identity when it was not given, then hands off
 * to buildConfig for the actual construction.
 */
package no.dravanor.loyaltyapp.components.articles;

import androidx.annotation.NonNull;

import app.tracker.events.ArticleTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import com.google.auto.value.AutoValue;
import okhttp3.OkHttpClient;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

/**
 * AutoValue supplies the concrete getters, equals, hashCode and toString. A property counts as
 * optional only when it is marked with an annotation named Nullable, and androidx NonNull plays no
 * part in that check.
 */
@AutoValue
public abstract class ArticleConfig {

    public abstract ArticleTracker getHttpClient();

    /**
     * newBuilder seeds no value for this or the API key, so the caller has to set both.
     */
    public abstract String getBaseUrl();

    public abstract String getApiKey();

    /**
     * Primary identity, which also serves as the fallback value for getSecondaryIdentity when
     * build runs.
     */
    @NonNull
    public abstract AuthenticationNavigatorFactory getAuthIdentity();

    // type of api, default is Loyalty
    @NonNull
    public abstract ArticleApiType getApiType();

    // default value is empty string
    public abstract String getAccountName();

    // default value is false
    @NonNull
    public abstract boolean isDebug();

    // Default is false
    @NonNull
    public abstract boolean isCacheEnabled();

    // default is false
    @NonNull
    public abstract boolean isOfflineMode();

    // default is false
    @NonNull
    public abstract boolean isSecure();

    // default is false
    @NonNull
    public abstract boolean isLoggingEnabled();

    // default is false
    @NonNull
    public abstract boolean isRetryEnabled();

    // defaults to the auth identity when not set
    @NonNull
    public abstract AuthenticationNavigatorFactory getSecondaryIdentity();

    @NonNull
    public abstract DelegateFactory getCookieStore();

    /**
     * newBuilder reads Locale.getDefault() when the builder is created, so a change to the default
     * locale after that point is not picked up unless setLocale is called again.
     */
    public abstract Locale getLocale();

    public abstract OkHttpClient getTokenStore();

    public abstract PostLogoutOperation getAuthProvider();

    public abstract RefreshTokenDelegate getUserProvider();

    public abstract SessionProvider getErrorHandler();

    public abstract ArticleListAdapter getCategories();

    /**
     * Every setter returns the builder, so calls can be chained. The two package-private getters
     * let build inspect what has been set so far.
     */
    @AutoValue.Builder
    public static abstract class ArticleConfigBuilder {
        public abstract ArticleConfigBuilder setHttpClient(ArticleTracker httpClient);

        public abstract ArticleConfigBuilder setBaseUrl(String baseUrl);

        public abstract ArticleConfigBuilder setApiKey(String apiKey);

        public abstract ArticleConfigBuilder setAuthIdentity(AuthenticationNavigatorFactory authIdentity);

        public abstract ArticleConfigBuilder setApiType(ArticleApiType type);

        public abstract ArticleConfigBuilder setAccountName(String accountName);

        public abstract ArticleConfigBuilder setDebug(boolean debug);

        public abstract ArticleConfigBuilder setCacheEnabled(boolean enabled);

        public abstract ArticleConfigBuilder setOfflineMode(boolean offlineMode);

        public abstract ArticleConfigBuilder setSecure(boolean secure);

        public abstract ArticleConfigBuilder setLoggingEnabled(boolean loggingEnabled);

        public abstract ArticleConfigBuilder setRetryEnabled(boolean retryEnabled);

        public abstract ArticleConfigBuilder setSecondaryIdentity(AuthenticationNavigatorFactory authenticationNavigatorFactory);

        public abstract ArticleConfigBuilder setCookieStore(DelegateFactory cookieStore);

        public abstract ArticleConfigBuilder setLocale(Locale locale);

        public abstract ArticleConfigBuilder setTokenStore(OkHttpClient store);

        public abstract ArticleConfigBuilder setAuthProvider(PostLogoutOperation provider);

        public abstract ArticleConfigBuilder setUserProvider(RefreshTokenDelegate provider);

        public abstract ArticleConfigBuilder setErrorHandler(SessionProvider handler);

        public abstract ArticleConfigBuilder setCategories(ArticleListAdapter categories);

        /**
         * Under AutoValue this builder getter throws IllegalStateException while the property is
         * still unset, and needsDefaultAuth relies on that.
         */
        abstract AuthenticationNavigatorFactory getSecondaryIdentity();

        abstract AuthenticationNavigatorFactory getAuthIdentity();

        /**
         * The construction step implemented by AutoValue. It is kept package-private so that
         * callers go through build and the defaulting step always runs first.
         */
        abstract ArticleConfig buildConfig();

        /**
         * Returns true when the secondary identity was never set, which shows up as an
         * IllegalStateException from the getter. It also returns true when the secondary identity
         * was set to null.
         */
        private boolean needsDefaultAuth() {
            boolean defaultAuthIsNotSet;
            try {
                defaultAuthIsNotSet = getSecondaryIdentity() == null;
            } catch (IllegalStateException e) {
                defaultAuthIsNotSet = true;
            }
            return defaultAuthIsNotSet;
        }

        /**
         * For example, if a caller sets only the auth identity A, needsDefaultAuth returns true,
         * the secondary identity becomes A, and buildConfig then builds with both set to A. An
         * explicitly set secondary identity is left unchanged.
         */
        public ArticleConfig build() {
            if (needsDefaultAuth()) {
                tryToSetNullAuthButTreatIllegalStateAsNonexistent();
            }
            return buildConfig();
        }

        /**
         * If the auth identity is also unset, its getter throws and the exception is swallowed, so
         * the secondary identity stays unset and buildConfig alone decides whether that is
         * allowed.
         */
        private void tryToSetNullAuthButTreatIllegalStateAsNonexistent() {
            try {
                this.setSecondaryIdentity(getAuthIdentity());
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Seeds false for all six flags, LoyaltyApi as the API type, the device default locale and an
     * empty account name. Any of these can be overridden before build.
     */
    public static ArticleConfigBuilder newBuilder() {
        return new ArticlesConfigValue.Builder()
                .setDebug(false)
                .setLoggingEnabled(false)
                .setOfflineMode(false)
                .setCacheEnabled(false)
                .setRetryEnabled(false)
                .setSecure(false)
                .setApiType(ArticleApiType.LoyaltyApi)
                .setLocale(Locale.getDefault())
                .setAccountName("");
    }

    /**
     * LoyaltyApi is the value newBuilder seeds.
     */
    public enum ArticleApiType {
        LoyaltyApi, ScraperApi, ScrapperLoyaltyAPi
    }
}
