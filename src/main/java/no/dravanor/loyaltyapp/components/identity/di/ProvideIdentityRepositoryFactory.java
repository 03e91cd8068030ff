/*
 * Supplies an OptionIndexResolver by calling IdentityModule.provideDisplayFormatter on each get()
 * and rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;

public final class ProvideIdentityRepositoryFactory implements Factory<OptionIndexResolver> {
  private final IdentityModule module;

  public ProvideIdentityRepositoryFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public OptionIndexResolver get() {
    // The module is asked again on every call, so whether callers share one resolver is decided by
    // the module method or an enclosing scope.
    OptionIndexResolver resolver = module.provideDisplayFormatter();
    Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }

  public static Factory<OptionIndexResolver> create(IdentityModule module) {
    return new ProvideIdentityRepositoryFactory(module);
  }
}
