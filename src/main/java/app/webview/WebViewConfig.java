/*
 * Abstract description of the web component's settings, created through newBuilder with the
 * AutoWebViewConfig builder. WebViewActivity reads it from the Application in onCreate and
 * onNewIntent.
 */
package app.webview;

import app.tracker.events.WebpageTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import java.util.Locale;

public abstract class WebViewConfig {
    /**
     * Each call returns a fresh builder with the session provider and refresh token delegate
     * already null, so only the delegate factory and analytics must be set before build().
     */
    public static ConfigBuilder newBuilder() {
        AutoWebViewConfig.AutoConfigBuilder builder = new AutoWebViewConfig.AutoConfigBuilder();

        // Defaulting the auth modules within the web component to null
        builder.setRefreshTokenDelegate(null);
        // The refresh token delegate can be set later through ConfigBuilder.setRefreshTokenDelegate.
        builder.setSessionProvider(null);

        return builder;
    }

    public abstract LinkActionResolver getDeepLinkHandler();

    public abstract Locale getLocale();

    public abstract DelegateFactory getActivityDelegateFactory();

    public abstract WebpageTracker getAnalytics();

    public abstract RefreshTokenDelegate getRefreshTokenDelegate();

    public abstract SessionProvider getSessionProvider();


    /**
     * Setters return the builder for chaining. The AutoWebViewConfig implementation of build()
     * throws IllegalStateException when the delegate factory or analytics is unset.
     */
    public abstract static class ConfigBuilder {
        public abstract ConfigBuilder setDeepLinkHandler(LinkActionResolver handler);

        public abstract ConfigBuilder setLocale(Locale locale);

        public abstract ConfigBuilder setActivityDelegateFactory(DelegateFactory val);

        public abstract ConfigBuilder setAnalytics(WebpageTracker analytics);

        public abstract ConfigBuilder setSessionProvider(SessionProvider sessionProvider);

        public abstract ConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate);

        public abstract WebViewConfig build();
    }
}
