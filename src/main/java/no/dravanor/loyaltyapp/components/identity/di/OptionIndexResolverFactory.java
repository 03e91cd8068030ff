/*
 * Supplies an OptionIndexResolver by calling IdentityModule2.createTokenStore on every get(), with
 * no other inputs and nothing cached. A null return is rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;

public final class OptionIndexResolverFactory implements Factory<OptionIndexResolver> {
  private final IdentityModule2 identityModule;

  public OptionIndexResolverFactory(IdentityModule2 identityModule) {
    this.identityModule = identityModule;
  }

  public static Factory<OptionIndexResolver> create(IdentityModule2 identityModule) {
    return new OptionIndexResolverFactory(identityModule);
  }

  @Override
  public OptionIndexResolver get() {
    // The module method's name does not match the type it returns; the binding follows the return
    // type.
    OptionIndexResolver result = identityModule.createTokenStore();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
