/*
 * Supplies a ResultCallback by passing the NavigationList drawn from its provider to
 * IdentityModule.provideResultCallback, so identity results are routed through that navigation
 * list object. A null result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;

public final class NavigationListFactory implements Factory<ResultCallback> {
  private final IdentityModule module;

  private final Provider<NavigationList> appNavigationListProvider;

  public NavigationListFactory(IdentityModule module,
      Provider<NavigationList> appNavigationListProvider) {
    this.module = module;
    this.appNavigationListProvider = appNavigationListProvider;
  }

  public static Factory<ResultCallback> create(IdentityModule module,
      Provider<NavigationList> appNavigationListProvider) {
    return new NavigationListFactory(module, appNavigationListProvider);
  }

  @Override
  public ResultCallback get() {
    // The NavigationList is fetched only when get() runs, once per call.
    ResultCallback provided = module.provideResultCallback(appNavigationListProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
