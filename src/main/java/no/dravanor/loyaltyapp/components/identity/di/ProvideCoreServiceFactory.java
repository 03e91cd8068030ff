package no.dravanor.loyaltyapp.components.identity.di;

import c.c.c.f_2;
import d.b.b_2;
import d.b.d_2;

/**
 * Factory for the core service object taken from AppModule; it takes no dependencies of its own.
 */
public final class ProvideCoreServiceFactory implements b_2<f_2> {
  private final AppModule module;

  public ProvideCoreServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {

    // The module is asked again on every get(), so this factory adds no sharing.
    f_2 coreService = module.provideCoreService();
    d_2.b(coreService, "Cannot return null from a non-@Nullable @Provides method");
    return coreService;

  }

  public static b_2<f_2> create(AppModule module) {
    return new ProvideCoreServiceFactory(module);
  }
}
