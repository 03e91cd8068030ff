/*
 * Builds the FormConfig for the identity component from nine collaborators, among them a tracker,
 * a result callback, a post-logout operation, an HTTP client and a token expiration handler. The
 * constructor only stores the providers. Each get() queries all nine providers in a fixed order,
 * passes the values to IdentityModule.provideFormConfig, and turns a null result into a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.TokenExpirationHandler;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import app.tracker.events.AccountTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;

public final class IdentityServiceFactory implements Factory<FormConfig> {
  private final IdentityModule module;

  /**
   * Supplies the AccountTracker, the first module argument.
   */
  private final Provider<AccountTracker> trackerInfoProvider;

  /**
   * Supplies the ResultCallback, the second module argument.
   */
  private final Provider<ResultCallback> navigationListProvider;

  /**
   * Supplies the PostLogoutOperation, the third module argument.
   */
  private final Provider<PostLogoutOperation> actionLogProvider;

  /**
   * Supplies the DelegateFactory, the fourth module argument.
   */
  private final Provider<DelegateFactory> actionExecutorProvider;

  /**
   * Supplies the AuthenticationNavigatorFactory, the fifth module argument.
   */
  private final Provider<AuthenticationNavigatorFactory> actionListProvider;

  /**
   * Supplies the MsisdnParser, the sixth module argument.
   */
  private final Provider<MsisdnParser> tokenRefresherProvider;

  /**
   * Supplies the OkHttpClient, the seventh module argument.
   */
  private final Provider<okhttp3.OkHttpClient> httpConfigProvider;

  /**
   * Supplies the TokenExpirationHandler, the eighth module argument.
   */
  private final Provider<TokenExpirationHandler> configurationProvider;

  /**
   * Supplies the UserAgentHeader, the ninth and last module argument.
   */
  private final Provider<UserAgentHeader> appLinkingClientProvider;

  public IdentityServiceFactory(IdentityModule module,
      Provider<AccountTracker> trackerInfoProvider,
      Provider<ResultCallback> navigationListProvider,
      Provider<PostLogoutOperation> actionLogProvider,
      Provider<DelegateFactory> actionExecutorProvider,
      Provider<AuthenticationNavigatorFactory> actionListProvider,
      Provider<MsisdnParser> tokenRefresherProvider, Provider<okhttp3.OkHttpClient> httpConfigProvider,
      Provider<TokenExpirationHandler> configurationProvider, Provider<UserAgentHeader> appLinkingClientProvider) {
    this.module = module;
    this.trackerInfoProvider = trackerInfoProvider;
    this.navigationListProvider = navigationListProvider;
    this.actionLogProvider = actionLogProvider;
    this.actionExecutorProvider = actionExecutorProvider;
    this.actionListProvider = actionListProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.configurationProvider = configurationProvider;
    this.appLinkingClientProvider = appLinkingClientProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only wraps the
   * providers and reads none of them.
   */
  public static Factory<FormConfig> create(IdentityModule module,
      Provider<AccountTracker> trackerInfoProvider,
      Provider<ResultCallback> navigationListProvider,
      Provider<PostLogoutOperation> actionLogProvider,
      Provider<DelegateFactory> actionExecutorProvider,
      Provider<AuthenticationNavigatorFactory> actionListProvider,
      Provider<MsisdnParser> tokenRefresherProvider, Provider<okhttp3.OkHttpClient> httpConfigProvider,
      Provider<TokenExpirationHandler> configurationProvider, Provider<UserAgentHeader> appLinkingClientProvider) {
    return new IdentityServiceFactory(module, trackerInfoProvider, navigationListProvider, actionLogProvider, actionExecutorProvider, actionListProvider, tokenRefresherProvider, httpConfigProvider, configurationProvider, appLinkingClientProvider);
  }

  @Override
  public FormConfig get() {
    // Providers are queried left to right in the module's parameter order; since all nine have
    // distinct types, a reordering here or in the constructor fails to compile.
    FormConfig provided = module.provideFormConfig(trackerInfoProvider.get(), navigationListProvider.get(), actionLogProvider.get(), actionExecutorProvider.get(), actionListProvider.get(), tokenRefresherProvider.get(), httpConfigProvider.get(), configurationProvider.get(), appLinkingClientProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
