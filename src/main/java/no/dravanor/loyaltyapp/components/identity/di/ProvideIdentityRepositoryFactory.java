package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;

/**
 * Supplies an OptionIndexResolver from IdentityModule; it has no inputs, so each result depends
 * only on the module.
 */
public final class ProvideIdentityRepositoryFactory implements b_2<OptionIndexResolver> {
  private final IdentityModule module;

  public ProvideIdentityRepositoryFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public OptionIndexResolver get() {
    // Nothing is cached here; repeat calls return whatever the module returns each time.
    OptionIndexResolver resolver = module.provideSession();
    d_2.b(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }

  public static b_2<OptionIndexResolver> create(IdentityModule module) {
    return new ProvideIdentityRepositoryFactory(module);
  }
}
