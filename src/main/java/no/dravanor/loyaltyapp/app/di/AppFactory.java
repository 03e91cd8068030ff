/*
 * Supplies the App instance by calling CoreModule.provideApp, which takes no inputs, and refuses a
 * null result.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.app.App;

public final class AppFactory implements Factory<App> {
  private final CoreModule module;

  public AppFactory(CoreModule module) {
    this.module = module;
  }

  public static Factory<App> create(CoreModule module) {
    return new AppFactory(module);
  }

  @Override
  public App get() {
    // This factory keeps no copy, so every get() calls the module method again.
    App provided = module.provideApp();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
