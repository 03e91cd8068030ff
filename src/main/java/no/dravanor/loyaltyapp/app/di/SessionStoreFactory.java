/*
 * Supplies the SessionProvider built by IdentityModule.provideSessionProvider from a Context and a
 * MsisdnParser, both drawn from providers on each get(). A null result throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class SessionStoreFactory implements Factory<SessionProvider> {
  private final IdentityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the MsisdnParser passed as the second module argument.
   */
  private final Provider<MsisdnParser> oauthClientProvider;

  public SessionStoreFactory(IdentityModule module, Provider<Context> contextProvider,
      Provider<MsisdnParser> oauthClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oauthClientProvider = oauthClientProvider;
  }

  public static Factory<SessionProvider> create(IdentityModule module,
      Provider<Context> contextProvider, Provider<MsisdnParser> oauthClientProvider) {
    return new SessionStoreFactory(module, contextProvider, oauthClientProvider);
  }

  @Override
  public SessionProvider get() {
    // Context is read before MsisdnParser, matching the module's parameter order.
    SessionProvider provided = module.provideSessionProvider(contextProvider.get(), oauthClientProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
