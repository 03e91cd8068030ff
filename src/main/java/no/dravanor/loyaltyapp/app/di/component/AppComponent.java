/*
 * Declares the application-wide objects that other components read as a dependency: each method
 * exposes one configured object, from session handling and the HTTP client to per-feature config
 * types. DaggerLauncherComponent calls getAppSettings, getNavigationObserver and
 * getSessionObserver on it and wraps each result in a null-checked Factory. An implementation that
 * returns null from any of those three makes launcher injection fail.
 */
package no.dravanor.loyaltyapp.app.di.component;

import lib.loyalty.android.core.storage.StorageConfig;
import okhttp3.OkHttpClient;
import app.webview.WebViewConfig;
import no.dravanor.loyaltyapp.app.AppServices;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

public interface AppComponent {
    AppServices getAppSettings();
    /**
     * Supplies the SessionProvider, while getSessionObserver supplies the ResultCallback; the
     * launcher injector reads both through these two methods.
     */
    SessionProvider getNavigationObserver();
    ResultCallback getSessionObserver();
    Vcs getVcsClient();
    FormConfig getIdentity();
    OkHttpClient getHttpClient();
    WebViewConfig getAnalytics();
    AuthenticationNavigatorFactory getAuthenticator();
    CouponConfig getCoupons();

    RewardsConfig getRewards();
    ArticleConfig getArticles();
    StorageConfig getStorage();
    NavigationList getNavigationList();
    AppLinkingConfig getAppLinking();
    ShopsConfig getShops();
    WelcomeConfig getWelcome();
    Pusher getPusher();
    GeofencingConfig getGeofencing();
}
