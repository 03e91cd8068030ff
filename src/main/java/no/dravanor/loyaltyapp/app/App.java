/*
 * Application that owns the dependency graph (AppComponent) and exposes parts of it through the
 * provider interfaces it implements. onCreate fixes the order of startup: apply the app locale,
 * build and store the component through AppInjector, install the font interceptor, initialize
 * Pusher, Vcs and Geofencing with this App as provider, restore any saved session, activate
 * Facebook app event logging and set Picasso's singleton. Every provider getter reads component
 * directly, so it throws NullPointerException if called before AppInjector.install has run.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

import com.squareup.picasso.Picasso;

import kotlin.Unit;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import no.dravanor.loyaltyapp.app.di.component.AppComponent;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfigProvider;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfigProvider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfigProvider;
import no.dravanor.loyaltyapp.components.rewards.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.geofencing.ConfigProvider;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.AuthProvider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherInitializer;
import no.dravanor.loyaltyapp.components.pusher.PusherProvider;
import no.dravanor.loyaltyapp.components.shops.ConfigHolder;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsComponentProvider;
import no.dravanor.loyaltyapp.components.vcs.VcsFacade;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfigProvider;
import no.dravanor.loyaltyapp.southbay.R;

import shared.core.base.components.analytics.AnalyticsConfig;
import shared.core.base.components.analytics.AnalyticsConfigProvider;
import app.resources.LocaleUtils;
import app.webview.WebViewConfig;
import app.webview.WebViewConfigProvider;
import h.a.a.a.locale.LocaleProvider;

public final class App extends Application implements
        ArticlesConfigProvider,
        RewardsComponent,
        CouponConfigProvider,
        AuthProvider,
        AnalyticsConfigProvider,
        ConfigHolder,
        WelcomeConfigProvider,
        PusherProvider,
        AppLinkingConfigProvider,
        WebViewConfigProvider,
        VcsComponentProvider,
        ConfigProvider,
        LocaleProvider
{

	/**
	 * Null until setComponent runs; after that it is assigned once and never cleared.
	 */
	private AppComponent component;

	/**
	 * Returns Unit.INSTANCE when a saved AuthToken was found and passed to the session observer,
	 * and null when the component, the session provider or the token is missing; onCreate ignores
	 * the result.
	 */
	private Unit restoreSession() {
		if (component == null) return null;
		SessionProvider sessionProvider = component.getNavigationObserver();
		if (sessionProvider == null) return null;
		AuthToken authToken = sessionProvider.getSession();
		if (authToken != null) {
			component.getSessionObserver().onResult(authToken);
			return Unit.INSTANCE;
		}
		return null;
	}

	/**
	 * Each getter returns one component accessor, and in four of them the names differ:
	 * getLoginExtras uses getIdentity, subcomponentBuilder uses getRewards, getAnalyticsConfig
	 * uses getStorage and getWebViewConfig uses getAnalytics.
	 */
	@Override public Pusher getPusher() { return component.getPusher(); }

	@Override public FormConfig getLoginExtras() { return component.getIdentity(); }

	@Override public Vcs getComponent() { return component.getVcsClient(); }

	@Override public ShopsConfig getShopsConfig() { return component.getShops(); }

	@Override public CouponConfig getCouponConfig() { return component.getCoupons(); }

	@Override public RewardsConfig subcomponentBuilder() { return component.getRewards(); }

	@Override public GeofencingConfig getGeofencingConfig() { return component.getGeofencing(); }

	@Override public WelcomeConfig getWelcomeConfig() { return component.getWelcome(); }

	@Override public AnalyticsConfig getAnalyticsConfig() { return component.getStorage(); }

	@Override public ArticleConfig getArticleConfig() { return component.getArticles(); }

	@Override public AppLinkingConfig getAppLinkingConfig() { return component.getAppLinking(); }

	@Override public WebViewConfig getWebViewConfig() { return component.getAnalytics(); }

	/**
	 * Reads the shared static AppLocale.locale, not the current Configuration.
	 */
	@Override public Locale getLocale() { return AppLocale.locale; }

	/**
	 * Fails fast with NullPointerException when called before the component is installed.
	 */
	public AppComponent getAppComponent() {
		if (component == null) {
			throw new NullPointerException();
		}
		return component;
	}

	/**
	 * A second call throws RuntimeException, so AppInjector.install may run only once per App
	 * instance.
	 */
	public final void setComponent(AppComponent component) {
		if (this.component != null) {
			throw new RuntimeException("application component already initialized!");
		}
		this.component = component;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the app locale, since the new configuration may carry a different locale.
		LocaleUtils.setAppLocale(this, AppLocale.locale);
	}

	@Override
	public void onCreate() {
		super.onCreate();
        // Applied before the component is built and before resources such as the font path are
        // read below.
        LocaleUtils.setAppLocale(this, AppLocale.locale);
        // Builds the component and calls setComponent; every later step relies on component being
        // set.
        AppInjector.INSTANCE.install(this);
        io.github.inflationx.viewpump.ViewPump.Companion viewPump = io.github.inflationx.viewpump.ViewPump.Companion;
        io.github.inflationx.viewpump.ViewPump.Builder buildViewPump = viewPump.builder();
        // Calligraphy takes the font_path string as the default font and R.attr.fontPath as the
        // per-view font attribute.
        buildViewPump.addInterceptor(new CalligraphyInterceptor(
        		new CalligraphyConfig.Builder()
		                .setDefaultFontPath(getString(R.string.font_path))
                .setFontAttrId(R.attr.fontPath)
                .build()));
        viewPump.init(buildViewPump.build());
        // These initializers receive this App, whose provider getters need component, so they must
        // stay after install.
        PusherInitializer.init(this);
        VcsFacade.initialize(this);
        Geofencing.Companion.initialize(this);
        restoreSession();
        com.facebook.appevents.AppEventsLogger.activateApp(this);
        // Picasso downloads through the component's OkHttp client; the null branch applies only if
        // no component was set.
        Picasso.setSingletonInstance(
				new Picasso.Builder(this)
						.downloader(new com.squareup.picasso.OkHttp3Downloader(
								component != null ? component.getHttpClient() : null)).build());

	}

}
