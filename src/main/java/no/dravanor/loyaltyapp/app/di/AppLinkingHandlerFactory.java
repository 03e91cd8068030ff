/*
 * Assembles the AppLinkingConfig from four collaborators: a LinkTracker, a SessionProvider, a
 * Runnable-based LinkActionResolver and an IntentHandler. Each get() asks every provider for a
 * value in that order and passes the values to AppModule.provideAppLinkingConfig. A null config is
 * turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import app.tracker.events.LinkTracker;

public final class AppLinkingHandlerFactory implements Factory<AppLinkingConfig> {
  private final AppModule module;

  /**
   * Supplies the LinkTracker passed as the first module argument.
   */
  private final Provider<LinkTracker> analyticsProvider;

  /**
   * Supplies the SessionProvider passed as the second module argument.
   */
  private final Provider<SessionProvider> sessionStoreProvider;

  /**
   * Supplies the LinkActionResolver over Runnable passed as the third module argument.
   */
  private final Provider<LinkActionResolver<Runnable>> appLinkingExecutorProvider;

  /**
   * Supplies the IntentHandler passed as the fourth module argument.
   */
  private final Provider<IntentHandler> appLinkingNavigatorProvider;

  public AppLinkingHandlerFactory(AppModule module, Provider<LinkTracker> analyticsProvider,
      Provider<SessionProvider> sessionStoreProvider,
      Provider<LinkActionResolver<Runnable>> appLinkingExecutorProvider,
      Provider<IntentHandler> appLinkingNavigatorProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appLinkingExecutorProvider = appLinkingExecutorProvider;
    this.appLinkingNavigatorProvider = appLinkingNavigatorProvider;
  }

  /**
   * Static entry point that only wraps its arguments in a new factory and reads no provider.
   */
  public static Factory<AppLinkingConfig> create(AppModule module,
      Provider<LinkTracker> analyticsProvider,
      Provider<SessionProvider> sessionStoreProvider,
      Provider<LinkActionResolver<Runnable>> appLinkingExecutorProvider,
      Provider<IntentHandler> appLinkingNavigatorProvider) {
    return new AppLinkingHandlerFactory(module, analyticsProvider, sessionStoreProvider, appLinkingExecutorProvider, appLinkingNavigatorProvider);
  }

  @Override
  public AppLinkingConfig get() {
    // The argument order must match provideAppLinkingConfig; each provider has a distinct type, so
    // swapping two of them fails to compile rather than misroute at runtime.
    AppLinkingConfig provided = module.provideAppLinkingConfig(analyticsProvider.get(), sessionStoreProvider.get(), appLinkingExecutorProvider.get(), appLinkingNavigatorProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
