/*
 * Builds each feature component's config from resources, the shared OkHttpClient, the member
 * session, the DMP tracker and the drawer. Every provide method only assembles: it takes the
 * shared objects as arguments, wraps the DMP tracker in a feature-specific tracker implementation,
 * reads its settings with getString, getInteger or getBoolean, and returns a new config. How often
 * each one runs is left to the component. The DelegateFactory built here goes into almost every
 * config, which is how the feature screens get the drawer, and one link resolver is shared by app
 * linking, push and web views.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import android.content.pm.PackageManager;

import app.tracker.events.LinkTracker;
import app.tracker.events.ShopScreenTracker;
import app.tracker.impl.ArticleTrackerImpl;
import app.tracker.impl.GeofenceTrackerImpl;
import app.tracker.impl.LinkTrackerImpl;
import app.tracker.impl.OfferTrackerImpl;
import app.tracker.impl.RewardsTrackerImpl;
import app.tracker.impl.ShopListTrackerImpl;
import app.tracker.impl.UpdateTrackerImpl;
import app.tracker.impl.WebpageTrackerImpl;
import app.webview.WebViewConfig;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.app.AppLocale;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.AppLinks;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.SchemeHostUriMatcher;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardSortOrder;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;

/**
 * Hands every component its config: the settings from res/values/settings.xml, the shared HTTP
 * client, the member session, the drawer and the trackers.
 */
public final class AppModule {
    /**
     * Created once with the module and shared by every drawer chain that provideDelegateFactory
     * builds.
     */
    private final NavigationModule navigation = new NavigationModule();

    public LinkTracker provideLinkTracker(DmpTracker tracker) {
        return new LinkTrackerImpl(tracker);
    }

    public UriMatcher provideUriMatcher(Context context) {
        return new SchemeHostUriMatcher(context);
    }

    /**
     * The same resolver is also passed to providePusher and provideWebViewConfig, so links from
     * push messages and web pages resolve the same way as app links.
     */
    public LinkActionResolver<Runnable> provideLinkActionResolver(Context context, UriMatcher uriMatcher) {
        return AppLinks.provideLinkActionResolver(context, uriMatcher);
    }

    public AppLinkingConfig provideAppLinkingConfig(LinkTracker tracker, SessionProvider sessionProvider,
            LinkActionResolver<Runnable> resolver, IntentHandler intentHandler) {
        // Arguments go in as tracker, session, resolver and fallback intent handler; nothing here
        // is read from resources.
        return new AppLinkingConfig(tracker, sessionProvider, resolver, intentHandler);
    }

    public NavigationList provideNavigationList(SessionProvider sessionProvider) {
        // The list is given the same session provider that the drawer's auth executor checks.
        return new NavigationList(sessionProvider);
    }

    /** Each screen's drawer: the navigation list, login first for the items that need a member. */
    public DelegateFactory provideDelegateFactory(NavigationList navigationList, SessionProvider sessionProvider,
            AuthenticationNavigatorFactory authenticationNavigatorFactory) {
        // Returns a lambda, so nothing is built here. Each call with an activity makes a new chain
        // bound to that activity: a list provider over the shared navigation list, an auth
        // executor using the activity's authentication navigator, and a selector, all wrapped by
        // provideActionView. Keeping the activity out of the factory lets one DelegateFactory
        // serve every screen.
        return activity -> navigation.provideActionView(activity, navigation.provideActionNavigation(
                navigation.provideActionListProvider(navigationList),
                navigation.provideAuthActionExecutor(activity, sessionProvider,
                        navigation.provideAuthenticationNavigator(activity, authenticationNavigatorFactory)),
                navigation.provideActionSelector(activity)));
    }

    public CouponConfig provideCouponConfig(Context context, OkHttpClient httpClient, SessionProvider sessionProvider,
            AuthenticationNavigatorFactory authenticationNavigatorFactory, DelegateFactory delegateFactory,
            DmpTracker tracker, UserAgentHeader userAgent) {
        // Every value is read once, when the config is built. The activation time is an integer
        // resource passed as seconds, and the user agent is the same header value Pusher gets.
        return CouponConfig.builder()
                .setApiKey(context.getString(R.string.coupons_api_key))
                .setApiBaseUrl(context.getString(R.string.coupons_api_base_url))
                .setIdentityApiBaseUrl(context.getString(R.string.coupons_identity_api_base_url))
                .setIdentityClientAuthorization(context.getString(R.string.coupons_identity_client_authorization))
                .setSlug(context.getString(R.string.coupons_slug))
                .setUserAgentHeaderValue(userAgent.getValue())
                .setUiDateFormatPattern(context.getString(R.string.coupons_ui_date_format))
                .setOkHttpClient(httpClient)
                .setSessionProvider(sessionProvider)
                .setAnalytics(new OfferTrackerImpl(tracker))
                .setAuthenticationNavigatorFactory(authenticationNavigatorFactory)
                .setMainNavigationActivityDelegateFactory(delegateFactory)
                .setActivationTimeInSeconds(context.getResources().getInteger(R.integer.coupons_activation_time_seconds))
                .build();
    }

    /** The rewards screens' settings, session and drawer. */
    public RewardsConfig provideRewardsConfig(Context context, OkHttpClient httpClient, SessionProvider sessionProvider,
            RefreshTokenDelegate refreshTokenDelegate, PostLogoutOperation postLogoutOperation,
            DelegateFactory delegateFactory, DmpTracker tracker) {
        // An anonymous RewardsConfig rather than a builder. Each getter reads its resource again
        // on every call, and getRewardsTracker makes a new RewardsTrackerImpl each time, while the
        // session, delegates, drawer factory and client are the instances captured here.
        return new RewardsConfig() {
            @Override public String getApiKey() { return context.getString(R.string.rewards_api_key); }
            @Override public String getBaseUrl() { return context.getString(R.string.rewards_api_base_url); }
            @Override public String getClientId() { return context.getString(R.string.rewards_client_id); }
            @Override public String getClientSecret() { return context.getString(R.string.rewards_client_secret); }
            @Override public DelegateFactory getNavigator() { return delegateFactory; }
            @Override public ShopScreenTracker getRewardsTracker() { return new RewardsTrackerImpl(tracker); }
            @Override public RewardsLevelMode getRewardsRepository() {
                // valueOf throws IllegalArgumentException unless rewards_level_mode matches a
                // RewardsLevelMode constant exactly, case included, and it throws when this getter
                // is called, not when the config is built.
                return RewardsLevelMode.valueOf(context.getString(R.string.rewards_level_mode));
            }
            @Override public SessionProvider getIdentitySession() { return sessionProvider; }
            @Override public RefreshTokenDelegate getRefreshTokenDelegate() { return refreshTokenDelegate; }
            @Override public PostLogoutOperation getIdentityStore() { return postLogoutOperation; }
            @Override public RewardSortOrder getTokenProvider() {
                // The same rule holds for rewards_sort_order: a value with no exactly matching
                // RewardSortOrder constant throws when this getter is called.
                return RewardSortOrder.valueOf(context.getString(R.string.rewards_sort_order));
            }
            @Override public OkHttpClient getHttpClient() { return httpClient; }
        };
    }

    public ArticleConfig provideArticleConfig(Context context, OkHttpClient httpClient, DmpTracker tracker,
            DelegateFactory delegateFactory, AuthenticationNavigatorFactory authenticationNavigatorFactory,
            SessionProvider sessionProvider, RefreshTokenDelegate refreshTokenDelegate,
            PostLogoutOperation postLogoutOperation) {
        // ArticleApiType.valueOf runs while the builder chain is evaluated, so an unknown
        // articles_api_type makes this provide method throw and no ArticleConfig is made.
        return ArticleConfig.newBuilder()
                .setBaseUrl(context.getString(R.string.articles_api_base_url))
                .setApiKey(context.getString(R.string.articles_api_key))
                .setApiType(ArticleConfig.ArticleApiType.valueOf(context.getString(R.string.articles_api_type)))
                .setHttpClient(new ArticleTrackerImpl(tracker))
                .setTokenStore(httpClient)
                .setCookieStore(delegateFactory)
                .setAuthIdentity(authenticationNavigatorFactory)
                .setErrorHandler(sessionProvider)
                .setUserProvider(refreshTokenDelegate)
                .setAuthProvider(postLogoutOperation)
                .setLocale(AppLocale.locale)
                .build();
    }

    public ShopsConfig provideShopsConfig(Context context, OkHttpClient httpClient, DmpTracker tracker,
            DelegateFactory delegateFactory, SessionProvider sessionProvider, RefreshTokenDelegate refreshTokenDelegate) {
        // Starts from ShopsConfig.defaults() and overrides the base URL, the key, the three
        // display flags from bool resources, and the shared client, tracker, drawer, session and
        // token renewal.
        return ShopsConfig.defaults()
                .setApiBaseUrl(context.getString(R.string.shops_api_base_url))
                .setApiKey(context.getString(R.string.shops_api_key))
                .setShowShopsCategories(context.getResources().getBoolean(R.bool.shops_show_categories))
                .setShowShopsFavouriteState(context.getResources().getBoolean(R.bool.shops_show_favourite_state))
                .setShowShopsOpeningHours(context.getResources().getBoolean(R.bool.shops_show_opening_hours))
                .setOkHttpClient(httpClient)
                .setAnalytics(new ShopListTrackerImpl(tracker))
                .setMainNavigationActivityDelegateFactory(delegateFactory)
                .setSessionProvider(sessionProvider)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setLocale(AppLocale.locale)
                .build();
    }

    public GeofencingConfig provideGeofencingConfig(Context context, OkHttpClient httpClient, DmpTracker tracker,
            DelegateFactory delegateFactory) {
        // Geofencing takes no session; its builder comes from the companion's default builder, and
        // the file slug and build flavor strings are passed as they are.
        return GeofencingConfig.companion.createDefaultBuilder()
                .setApiBaseUrl(context.getString(R.string.geofencing_api_base_url))
                .setFileSlug(context.getString(R.string.geofencing_file_slug))
                .setBuildFlavor(context.getString(R.string.geofencing_build_flavor))
                .setOkHttpClient(httpClient)
                .setMainNavigationActivityDelegateFactory(delegateFactory)
                .setAnalytics(new GeofenceTrackerImpl(tracker))
                .setAppLocale(AppLocale.locale)
                .build();
    }

    public Pusher providePusher(Context context, OkHttpClient httpClient, SessionProvider sessionProvider,
            RefreshTokenDelegate refreshTokenDelegate, DmpTracker tracker, LinkActionResolver<Runnable> resolver,
            UserAgentHeader userAgent) {
        // The arguments are positional, and four plain strings come in a row: base URL, app id,
        // signing secret and client authorization. Swapping two of them still compiles.
        return new Pusher(context.getString(R.string.pusher_api_base_url), context.getString(R.string.pusher_app_id),
                context.getString(R.string.pusher_signing_secret), context.getString(R.string.pusher_client_authorization),
                userAgent.getValue(), httpClient, sessionProvider, refreshTokenDelegate, tracker, resolver);
    }

    /** The update check asks about the version the manifest names. */
    public Vcs provideVcs(Context context, OkHttpClient httpClient, DmpTracker tracker) {
        String version;
        try {
            // Flags 0 ask for no extra package details. The app's own package name always
            // resolves, so NameNotFoundException is turned into an unchecked IllegalStateException
            // instead of being handled.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // versionName can be null when the manifest sets none, and it is passed on as it is; the
        // check interval is an integer resource in hours.
        return new Vcs(context.getString(R.string.vcs_api_base_url), context.getString(R.string.vcs_app_id), version,
                context.getResources().getInteger(R.integer.vcs_check_interval_hours), httpClient,
                new UpdateTrackerImpl(tracker));
    }

    public WebViewConfig provideWebViewConfig(LinkActionResolver<Runnable> resolver, DelegateFactory delegateFactory,
            DmpTracker tracker, SessionProvider sessionProvider) {
        // The web view's deep link handler is the same link resolver that the app linking and push
        // configs use.
        return WebViewConfig.newBuilder()
                .setDeepLinkHandler(resolver)
                .setLocale(AppLocale.locale)
                .setActivityDelegateFactory(delegateFactory)
                .setAnalytics(new WebpageTrackerImpl(tracker))
                .setSessionProvider(sessionProvider)
                .build();
    }
}
