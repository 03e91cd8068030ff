/*
 * Supplies a LinkActionResolver over Runnable actions. Each get() first draws a Context and then a
 * UriMatcher from their providers and passes both to AppModule.provideLinkActionResolver. A null
 * result is rejected with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;

public final class AppLinkingExecutorFactory implements Factory<LinkActionResolver<Runnable>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the UriMatcher that is passed as the second argument to provideLinkActionResolver.
   */
  private final Provider<UriMatcher> appLinkingClientProvider;

  public AppLinkingExecutorFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UriMatcher> appLinkingClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appLinkingClientProvider = appLinkingClientProvider;
  }

  public static Factory<LinkActionResolver<Runnable>> create(AppModule module,
      Provider<Context> contextProvider, Provider<UriMatcher> appLinkingClientProvider) {
    return new AppLinkingExecutorFactory(module, contextProvider, appLinkingClientProvider);
  }

  @Override
  public LinkActionResolver<Runnable> get() {
    // Both providers are queried here on every call, in argument order (Context, then UriMatcher),
    // and the constructor never queries them.
    LinkActionResolver<Runnable> provided = module.provideLinkActionResolver(contextProvider.get(), appLinkingClientProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
