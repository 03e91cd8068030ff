/*
 * Implements AppComponent by building one lazily created, cached instance per binding from the
 * four modules. initialize wraps every binding in DoubleCheck.provider, so the first get() runs
 * the module's provide method with the get() results of the providers it needs, and later calls
 * return the same object. Bindings chain through those providers: the DMP tracker, the session
 * store and the navigation list feed most configs. Each public getter only calls get() on one
 * provider, and the private constructor means the Builder must be used.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.content.Context;

import app.tracker.events.AccountTracker;
import app.tracker.events.LinkTracker;
import app.webview.WebViewConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import h.a.a.a.b.a.navigation.DelegateFactory;
import javax.inject.Provider;
import lib.loyalty.android.core.storage.StorageConfig;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.AppServices;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.di.AnalyticsFactory;
import no.dravanor.loyaltyapp.app.di.AppFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingClientFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingExecutorFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingHandlerFactory;
import no.dravanor.loyaltyapp.app.di.AppLinkingNavigatorFactory;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.AppServicesFactory;
import no.dravanor.loyaltyapp.app.di.AuthFactoryFactory;
import no.dravanor.loyaltyapp.app.di.ContextFactory;
import no.dravanor.loyaltyapp.app.di.CoreModule;
import no.dravanor.loyaltyapp.app.di.IdentityModule;
import no.dravanor.loyaltyapp.app.di.IdentityServiceFactory;
import no.dravanor.loyaltyapp.app.di.NavigationListFactory;
import no.dravanor.loyaltyapp.app.di.OAuthClientFactory;
import no.dravanor.loyaltyapp.app.di.SessionProviderFactory;
import no.dravanor.loyaltyapp.app.di.SessionStoreFactory;
import no.dravanor.loyaltyapp.app.di.TrackerInfoFactory;
import no.dravanor.loyaltyapp.app.di.WelcomeFactory;
import no.dravanor.loyaltyapp.app.di.WelcomeModule;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.auth.TokenExpirationHandler;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import okhttp3.OkHttpClient;

/**
 * The application component: wires CoreModule, AppModule, IdentityModule and WelcomeModule into
 * the dependencies AppComponent exposes. Every binding is a per-component singleton, built on
 * first use.
 */
@SuppressWarnings("all")
public final class DaggerApplicationComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and never changes. Field names do not
   * always match what the provider yields, so go by the type: oauthClientProvider gives the
   * MsisdnParser, and sessionProviderProvider gives the PostLogoutOperation.
   */
  private Provider<App> appProvider;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<DmpTracker> trackerProvider;

  private Provider<AppServices> appServicesProvider;

  private Provider<StorageConfig> storageConfigProvider;

  /**
   * Yields CoreModule's IntentHandler, which opens the launcher for unresolved links.
   */
  private Provider<IntentHandler> appLinkingNavigatorProvider;

  private Provider<MsisdnParser> oauthClientProvider;

  private Provider<SessionProvider> sessionStoreProvider;

  /**
   * appNavigationListProvider yields the NavigationList, while navigationListProvider below yields
   * the ResultCallback built over it.
   */
  private Provider<NavigationList> appNavigationListProvider;

  private Provider<ResultCallback> navigationListProvider;

  private Provider<AccountTracker> trackerInfoProvider;

  private Provider<PostLogoutOperation> sessionProviderProvider;

  private Provider<TokenExpirationHandler> tokenExpirationHandlerProvider;

  private Provider<UserAgentHeader> userAgentHeaderProvider;

  private Provider<AuthenticationNavigatorFactory> authFactoryProvider;

  private Provider<DelegateFactory> delegateFactoryProvider;

  private Provider<FormConfig> identityServiceProvider;

  private Provider<LinkTracker> analyticsProvider;

  private Provider<UriMatcher> appLinkingClientProvider;

  private Provider<LinkActionResolver<Runnable>> appLinkingExecutorProvider;

  private Provider<AppLinkingConfig> appLinkingHandlerProvider;

  private Provider<WelcomeConfig> welcomeProvider;

  private Provider<CouponConfig> couponsProvider;
  private Provider<RewardsConfig> rewardsProvider;

  private Provider<ArticleConfig> articlesProvider;

  private Provider<ShopsConfig> shopsProvider;

  private Provider<GeofencingConfig> geofencingProvider;

  private Provider<Pusher> pusherProvider;

  private Provider<Vcs> vcsProvider;

  private Provider<WebViewConfig> webViewConfigProvider;

  /**
   * Only the Builder calls this, after it has filled in any module left unset.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three modules are read into final locals so that the anonymous factories below can
    // capture them.
    final CoreModule core = builder.coreModule;
    final AppModule app = builder.appModule;
    final IdentityModule identity = builder.identityModule;

    // Each provider is created after the providers it depends on.
    this.appProvider = DoubleCheck.provider(AppFactory.create(core));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(core));
    this.httpClientProvider = DoubleCheck.provider(new Factory<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message
        // on first use, instead of caching null.
        return Preconditions.checkNotNull(core.provideHttpClient(),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.trackerProvider = DoubleCheck.provider(new Factory<DmpTracker>() {
      @Override
      public DmpTracker get() {
        // The first get() here sets up the DMP component through CoreModule, pulling the context
        // and client first; later calls reuse that tracker.
        return Preconditions.checkNotNull(
            core.provideDmpTracker(contextProvider.get(), httpClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    // Factory create calls take the provider object itself, so the field passed in must already be
    // assigned, which is why order matters. The anonymous factories only read the fields when
    // get() runs.
    this.appServicesProvider = DoubleCheck.provider(AppServicesFactory.create(core, trackerProvider));
    this.storageConfigProvider = DoubleCheck.provider(new Factory<StorageConfig>() {
      @Override
      public StorageConfig get() {
        return Preconditions.checkNotNull(core.provideStorageConfig(),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.appLinkingNavigatorProvider =
        DoubleCheck.provider(AppLinkingNavigatorFactory.create(core, appProvider));

    // Identity: the session first, then the drawer list that follows it, then what runs after
    // login and logout.
    this.oauthClientProvider = DoubleCheck.provider(OAuthClientFactory.create(identity));
    this.sessionStoreProvider = DoubleCheck.provider(
        SessionStoreFactory.create(identity, contextProvider, oauthClientProvider));
    this.appNavigationListProvider = DoubleCheck.provider(new Factory<NavigationList>() {
      @Override
      public NavigationList get() {
        // NavigationList is built with the session store, so asking for the list first also
        // creates the session store.
        return Preconditions.checkNotNull(app.provideNavigationList(sessionStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    // Yields the identity module's ResultCallback, fed with the navigation list.
    this.navigationListProvider =
        DoubleCheck.provider(NavigationListFactory.create(identity, appNavigationListProvider));
    this.trackerInfoProvider = DoubleCheck.provider(TrackerInfoFactory.create(identity, trackerProvider));
    // The logout operation needs the navigation list, the session store and the account tracker,
    // all assigned above.
    this.sessionProviderProvider = DoubleCheck.provider(SessionProviderFactory.create(identity,
        contextProvider, appNavigationListProvider, sessionStoreProvider, trackerInfoProvider));
    this.tokenExpirationHandlerProvider = DoubleCheck.provider(new Factory<TokenExpirationHandler>() {
      @Override
      public TokenExpirationHandler get() {
        // Token renewal pulls in the logout operation, so its first get() also builds the
        // navigation list, session store and account tracker if they do not exist yet.
        return Preconditions.checkNotNull(identity.provideTokenExpirationHandler(contextProvider.get(),
                httpClientProvider.get(), oauthClientProvider.get(), sessionProviderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.userAgentHeaderProvider = DoubleCheck.provider(new Factory<UserAgentHeader>() {
      @Override
      public UserAgentHeader get() {
        return Preconditions.checkNotNull(identity.provideUserAgentHeader(),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.authFactoryProvider = DoubleCheck.provider(AuthFactoryFactory.create(identity));
    // The drawer factory is one lambda shared by every config that takes a DelegateFactory; the
    // per-activity chain is built inside it on each call.
    this.delegateFactoryProvider = DoubleCheck.provider(new Factory<DelegateFactory>() {
      @Override
      public DelegateFactory get() {
        return Preconditions.checkNotNull(app.provideDelegateFactory(appNavigationListProvider.get(),
                sessionStoreProvider.get(), authFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    // FormConfig depends on nearly every identity binding, so requesting it builds the whole
    // identity side.
    this.identityServiceProvider = DoubleCheck.provider(IdentityServiceFactory.create(identity,
        trackerInfoProvider, navigationListProvider, sessionProviderProvider, delegateFactoryProvider,
        authFactoryProvider, oauthClientProvider, httpClientProvider, tokenExpirationHandlerProvider,
        userAgentHeaderProvider));

    // App linking: the matcher and the resolver are shared with push messages and web pages.
    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(app, trackerProvider));
    this.appLinkingClientProvider = DoubleCheck.provider(AppLinkingClientFactory.create(app, contextProvider));
    this.appLinkingExecutorProvider = DoubleCheck.provider(
        AppLinkingExecutorFactory.create(app, contextProvider, appLinkingClientProvider));
    // AppLinkingConfig also takes CoreModule's IntentHandler as its fallback for intents the
    // resolver does not handle.
    this.appLinkingHandlerProvider = DoubleCheck.provider(AppLinkingHandlerFactory.create(app,
        analyticsProvider, sessionStoreProvider, appLinkingExecutorProvider, appLinkingNavigatorProvider));
    this.welcomeProvider = DoubleCheck.provider(WelcomeFactory.create(builder.welcomeModule, trackerProvider));

    // The components' configs.
    this.couponsProvider = DoubleCheck.provider(new Factory<CouponConfig>() {
      @Override
      public CouponConfig get() {
        return Preconditions.checkNotNull(app.provideCouponConfig(contextProvider.get(),
                httpClientProvider.get(), sessionStoreProvider.get(), authFactoryProvider.get(),
                delegateFactoryProvider.get(), trackerProvider.get(), userAgentHeaderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.rewardsProvider = DoubleCheck.provider(new Factory<RewardsConfig>() {
      @Override
      public RewardsConfig get() {
        // tokenExpirationHandlerProvider fills the RefreshTokenDelegate parameter and
        // sessionProviderProvider fills the PostLogoutOperation one, so the TokenExpirationHandler
        // is the refresh delegate every config receives.
        return Preconditions.checkNotNull(app.provideRewardsConfig(contextProvider.get(),
                httpClientProvider.get(), sessionStoreProvider.get(), tokenExpirationHandlerProvider.get(),
                sessionProviderProvider.get(), delegateFactoryProvider.get(), trackerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.articlesProvider = DoubleCheck.provider(new Factory<ArticleConfig>() {
      @Override
      public ArticleConfig get() {
        return Preconditions.checkNotNull(app.provideArticleConfig(contextProvider.get(),
                httpClientProvider.get(), trackerProvider.get(), delegateFactoryProvider.get(),
                authFactoryProvider.get(), sessionStoreProvider.get(), tokenExpirationHandlerProvider.get(),
                sessionProviderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.shopsProvider = DoubleCheck.provider(new Factory<ShopsConfig>() {
      @Override
      public ShopsConfig get() {
        return Preconditions.checkNotNull(app.provideShopsConfig(contextProvider.get(),
                httpClientProvider.get(), trackerProvider.get(), delegateFactoryProvider.get(),
                sessionStoreProvider.get(), tokenExpirationHandlerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.geofencingProvider = DoubleCheck.provider(new Factory<GeofencingConfig>() {
      @Override
      public GeofencingConfig get() {
        return Preconditions.checkNotNull(app.provideGeofencingConfig(contextProvider.get(),
                httpClientProvider.get(), trackerProvider.get(), delegateFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.pusherProvider = DoubleCheck.provider(new Factory<Pusher>() {
      @Override
      public Pusher get() {
        // Push also takes the link resolver from appLinkingExecutorProvider, the same instance
        // that app linking and web views use.
        return Preconditions.checkNotNull(app.providePusher(contextProvider.get(),
                httpClientProvider.get(), sessionStoreProvider.get(), tokenExpirationHandlerProvider.get(),
                trackerProvider.get(), appLinkingExecutorProvider.get(), userAgentHeaderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.vcsProvider = DoubleCheck.provider(new Factory<Vcs>() {
      @Override
      public Vcs get() {
        // Vcs is built on first request, and that is when the app's version name is looked up; a
        // missing package fails that call.
        return Preconditions.checkNotNull(app.provideVcs(contextProvider.get(),
                httpClientProvider.get(), trackerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.webViewConfigProvider = DoubleCheck.provider(new Factory<WebViewConfig>() {
      @Override
      public WebViewConfig get() {
        // The web view config shares the session store and the link resolver with the rest of the
        // graph.
        return Preconditions.checkNotNull(app.provideWebViewConfig(appLinkingExecutorProvider.get(),
                delegateFactoryProvider.get(), trackerProvider.get(), sessionStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    });
  }

  /**
   * Getters never build anything themselves: each returns its provider's cached instance, created
   * on the first call that needs it. Getter names can differ from the type returned, as with
   * getAppSettings giving AppServices and getAnalytics giving the WebViewConfig.
   */
  @Override public AppServices getAppSettings() { return appServicesProvider.get(); }

  /**
   * Returns the session store, the same SessionProvider every config received.
   */
  @Override public SessionProvider getNavigationObserver() { return sessionStoreProvider.get(); }

  @Override public ResultCallback getSessionObserver() { return navigationListProvider.get(); }

  @Override public Vcs getVcsClient() { return vcsProvider.get(); }

  @Override public FormConfig getIdentity() { return identityServiceProvider.get(); }

  @Override public OkHttpClient getHttpClient() { return httpClientProvider.get(); }

  @Override public WebViewConfig getAnalytics() { return webViewConfigProvider.get(); }

  @Override public AuthenticationNavigatorFactory getAuthenticator() { return authFactoryProvider.get(); }

  @Override public CouponConfig getCoupons() { return couponsProvider.get(); }

  @Override public RewardsConfig getRewards() { return rewardsProvider.get(); }

  @Override public ArticleConfig getArticles() { return articlesProvider.get(); }

  @Override public StorageConfig getStorage() { return storageConfigProvider.get(); }

  @Override public NavigationList getNavigationList() { return appNavigationListProvider.get(); }

  @Override public AppLinkingConfig getAppLinking() { return appLinkingHandlerProvider.get(); }

  @Override public ShopsConfig getShops() { return shopsProvider.get(); }

  @Override public WelcomeConfig getWelcome() { return welcomeProvider.get(); }

  @Override public Pusher getPusher() { return pusherProvider.get(); }

  @Override public GeofencingConfig getGeofencing() { return geofencingProvider.get(); }

  /**
   * Collects modules before build. Each setter rejects null at once through checkNotNull, and a
   * module can be set again before build, with the last one set being used.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private AppModule appModule;

    private IdentityModule identityModule;

    private WelcomeModule welcomeModule;

    private Builder() {}

    /**
     * CoreModule holds the App, so it must be set; the other modules are made here when not set.
     */
    public AppComponent build() {
      // Without CoreModule there is no App or HTTP client to build from, so build fails at once
      // with IllegalStateException.
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      // AppModule, IdentityModule and WelcomeModule take no constructor arguments, so default
      // instances can be made here.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      if (welcomeModule == null) {
        this.welcomeModule = new WelcomeModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder identityModule(IdentityModule identityModule) {
      this.identityModule = Preconditions.checkNotNull(identityModule);
      return this;
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }
  }
}
