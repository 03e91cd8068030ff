/*
 * Immutable holder for the web component's settings, created only by the nested builder's build(),
 * which rejects a missing delegate factory or tracker. Those two fields are therefore never null
 * in an instance, while the deep link handler, locale, session provider and refresh token delegate
 * may be. equals, hashCode and toString cover the same six values. equals reads the other side
 * through the WebViewConfig getters, so it can match any WebViewConfig, not just this class.
 */
package app.webview;

import app.tracker.events.WebpageTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import java.util.Locale;

final class AutoWebViewConfig extends WebViewConfig{
    /**
     * May be null; WebViewActivity passes it straight into its LinkWebViewClient.
     */
    private final LinkActionResolver deepLinkHandler;
    private final DelegateFactory activityDelegateFactory;
    private final WebpageTracker analytics;
    private final Locale locale;
    private final SessionProvider sessionProvider;
    private final RefreshTokenDelegate refreshTokenDelegate;

    /**
     * Private, so instances come only from AutoConfigBuilder.build(); the arguments are stored as
     * given, with no checks here.
     */
    private AutoWebViewConfig(LinkActionResolver deepLinkHandler, DelegateFactory activityDelegateFactory, WebpageTracker analytics, Locale locale, SessionProvider sessionProvider, RefreshTokenDelegate refreshTokenDelegate) {
        this.deepLinkHandler = deepLinkHandler;
        this.activityDelegateFactory = activityDelegateFactory;
        this.analytics = analytics;
        this.locale = locale;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    @Override
    public WebpageTracker getAnalytics() {
        return analytics;
    }

    @Override
    public LinkActionResolver getDeepLinkHandler() {
        return deepLinkHandler;
    }

    /**
     * A null locale makes WebViewActivity leave the application locale unchanged.
     */
    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public DelegateFactory getActivityDelegateFactory() {
        return activityDelegateFactory;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The nullable fields use a null-aware comparison. The factory and tracker are called
        // directly because build() guarantees they are non-null.
        if (o instanceof WebViewConfig) {
            WebViewConfig that = (WebViewConfig) o;
            return (this.deepLinkHandler == null
                    ? that.getDeepLinkHandler() == null :
                    this.deepLinkHandler.equals(that.getDeepLinkHandler()))
                    && this.activityDelegateFactory.equals(that.getActivityDelegateFactory())
                    && this.analytics.equals(that.getAnalytics())
                    && (this.locale == null
                    ? that.getLocale() == null
                    : this.locale.equals(that.getLocale()))
                    && (this.sessionProvider == null
                    ? that.getSessionProvider() == null
                    : this.sessionProvider.equals(that.getSessionProvider()))
                    && (this.refreshTokenDelegate == null ?
                    that.getRefreshTokenDelegate() == null :
                    this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate()));
        }
        return false;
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
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0,
        // over the same six fields as equals. The multiplication wraps on int overflow: with a
        // null first field, h is 1000003 after step one, and the next multiply gives -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (deepLinkHandler == null) ? 0 : this.deepLinkHandler.hashCode();
        h *= 1000003;
        h ^= this.activityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= this.analytics.hashCode();
        h *= 1000003;
        h ^= (this.locale == null) ? 0 : this.locale.hashCode();
        h *= 1000003;
        h ^= (this.sessionProvider == null) ? 0 : this.sessionProvider.hashCode();
        h *= 1000003;
        h ^= (refreshTokenDelegate == null) ? 0 : this.refreshTokenDelegate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The factory is labelled mainNavigationActivityDelegateFactory, the same name build()
        // reports when it is missing.
        return "Config{"
                + "handler=" + deepLinkHandler + ", "
                + "mainNavigationActivityDelegateFactory=" + activityDelegateFactory + ", "
                + "analytics=" + analytics + ", "
                + "locale=" + this.locale + ", "
                + "sessionProvider=" + this.sessionProvider + ", "
                + "refreshTokenDelegate=" + this.refreshTokenDelegate
                + "}";
    }

    /**
     * Each setter overwrites its field, accepts null and returns this for chaining, so the last
     * call for a property wins.
     */
    static final class AutoConfigBuilder extends ConfigBuilder {
        private LinkActionResolver deepLinkHandler;
        private DelegateFactory activityDelegateFactory;
        private WebpageTracker analytics;
        private Locale locale;
        private SessionProvider sessionProvider;
        private RefreshTokenDelegate refreshTokenDelegate;

        @Override
        public WebViewConfig build() {
            // Names of missing properties are collected, each with a leading space. With both
            // absent, the message is Missing required properties:
            // mainNavigationActivityDelegateFactory analytics.
            String missing = "";
            if (this.activityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The other four values may be null. build() can be called again, and each call yields
            // a new instance holding the builder's current values.
            return new AutoWebViewConfig(
                    deepLinkHandler,
                    activityDelegateFactory,
                    analytics,
                    locale,
                    sessionProvider,
                    refreshTokenDelegate
            );
        }

        @Override
        public ConfigBuilder setAnalytics(WebpageTracker analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public ConfigBuilder setDeepLinkHandler(LinkActionResolver handler) {
            this.deepLinkHandler = handler;
            return this;
        }

        @Override
        public ConfigBuilder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public ConfigBuilder setActivityDelegateFactory(DelegateFactory val) {
            this.activityDelegateFactory = val;
            return this;
        }

        @Override
        public ConfigBuilder setSessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public ConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate) {
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }
    }
}
