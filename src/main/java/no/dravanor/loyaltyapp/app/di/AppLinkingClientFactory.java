/*
 * Supplies a UriMatcher built by AppModule.provideUriMatcher from the Context taken from the
 * injected provider, and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;

public final class AppLinkingClientFactory implements Factory<UriMatcher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppLinkingClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<UriMatcher> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppLinkingClientFactory(module, contextProvider);
  }

  @Override
  public UriMatcher get() {
    // The Context is pulled from its provider only when get() runs, never in the constructor, so
    // it is fetched once for each get() call.
    UriMatcher provided = module.provideUriMatcher(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
