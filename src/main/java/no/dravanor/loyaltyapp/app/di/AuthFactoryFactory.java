/*
 * Supplies the AuthenticationNavigatorFactory returned by
 * IdentityModule.provideAuthenticationNavigatorFactory, which takes no inputs.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;

public final class AuthFactoryFactory implements Factory<AuthenticationNavigatorFactory> {
  private final IdentityModule module;

  public AuthFactoryFactory(IdentityModule module) {
    this.module = module;
  }

  public static Factory<AuthenticationNavigatorFactory> create(IdentityModule module) {
    return new AuthFactoryFactory(module);
  }

  @Override
  public AuthenticationNavigatorFactory get() {
    // The module is called anew on each get(), and a null return throws NullPointerException
    // instead of being handed on.
    AuthenticationNavigatorFactory provided = module.provideAuthenticationNavigatorFactory();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
