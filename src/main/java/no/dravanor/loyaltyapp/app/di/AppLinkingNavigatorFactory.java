/*
 * Supplies an IntentHandler by passing the App drawn from its provider to
 * CoreModule.provideIntentHandler, and rejects a null result with NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;

public final class AppLinkingNavigatorFactory implements Factory<IntentHandler> {
  private final CoreModule module;

  private final Provider<App> appProvider;

  public AppLinkingNavigatorFactory(CoreModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static Factory<IntentHandler> create(CoreModule module,
      Provider<App> appProvider) {
    return new AppLinkingNavigatorFactory(module, appProvider);
  }

  @Override
  public IntentHandler get() {
    // The App is drawn from its provider on each get(), so this factory holds no App between
    // calls.
    IntentHandler provided = module.provideIntentHandler(appProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
