/*
 * Supplies a ValidationErrorMapper by calling IdentityModule2.createStore each time get() runs;
 * the factory needs no providers, only the module instance passed at creation. A null result
 * throws NullPointerException instead of being injected.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;

public final class ValidationErrorMapperFactory implements Factory<ValidationErrorMapper> {
  private final IdentityModule2 identityModule;

  public ValidationErrorMapperFactory(IdentityModule2 identityModule) {
    this.identityModule = identityModule;
  }

  public static Factory<ValidationErrorMapper> create(IdentityModule2 identityModule) {
    return new ValidationErrorMapperFactory(identityModule);
  }

  @Override
  public ValidationErrorMapper get() {
    ValidationErrorMapper result = identityModule.createStore();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
