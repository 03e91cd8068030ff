/*
 * Supplies the PostLogoutOperation. Each get() queries four providers in order: Context,
 * NavigationList, SessionProvider and AccountTracker. It passes their values to
 * IdentityModule.providePostLogoutOperation and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import app.tracker.events.AccountTracker;

public final class SessionProviderFactory implements Factory<PostLogoutOperation> {
  private final IdentityModule module;

  /**
   * Supplies the Context, the first module argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the NavigationList, the second module argument.
   */
  private final Provider<NavigationList> appNavigationListProvider;

  /**
   * Supplies the SessionProvider, the third module argument.
   */
  private final Provider<SessionProvider> sessionStoreProvider;

  /**
   * Supplies the AccountTracker, the fourth module argument.
   */
  private final Provider<AccountTracker> trackerInfoProvider;

  public SessionProviderFactory(IdentityModule module, Provider<Context> contextProvider,
      Provider<NavigationList> appNavigationListProvider,
      Provider<SessionProvider> sessionStoreProvider,
      Provider<AccountTracker> trackerInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appNavigationListProvider = appNavigationListProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.trackerInfoProvider = trackerInfoProvider;
  }

  public static Factory<PostLogoutOperation> create(IdentityModule module,
      Provider<Context> contextProvider,
      Provider<NavigationList> appNavigationListProvider,
      Provider<SessionProvider> sessionStoreProvider,
      Provider<AccountTracker> trackerInfoProvider) {
    return new SessionProviderFactory(module, contextProvider, appNavigationListProvider, sessionStoreProvider, trackerInfoProvider);
  }

  @Override
  public PostLogoutOperation get() {
    // All four providers are read on each call, never in the constructor; their distinct types
    // make any argument swap a compile error.
    PostLogoutOperation provided = module.providePostLogoutOperation(contextProvider.get(), appNavigationListProvider.get(), sessionStoreProvider.get(), trackerInfoProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
