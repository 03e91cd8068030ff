/*
 * Supplies a Gson by calling AppModule.provideCoreService on every get() and rejecting a null
 * result; the static create() only wraps the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCoreServiceFactory implements Factory<Gson> {
  private final AppModule module;

  public ProvideCoreServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {

    Gson coreService = module.provideCoreService();
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(coreService, "Cannot return null from a non-@Nullable @Provides method");
    return coreService;

  }

  public static Factory<Gson> create(AppModule module) {
    return new ProvideCoreServiceFactory(module);
  }
}
