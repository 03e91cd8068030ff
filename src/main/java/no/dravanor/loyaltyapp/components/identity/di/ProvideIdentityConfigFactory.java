/*
 * Supplies a ValidationErrorMapper by calling IdentityModule.provideRegistrationState on each
 * get() and rejecting null; it needs no other dependencies.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;

public final class ProvideIdentityConfigFactory implements Factory<ValidationErrorMapper> {
  private final IdentityModule module;

  public ProvideIdentityConfigFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public ValidationErrorMapper get() {
    ValidationErrorMapper mapper = module.provideRegistrationState();
    // A null from the module fails here with a NullPointerException instead of reaching the class
    // being injected.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  public static Factory<ValidationErrorMapper> create(IdentityModule module) {
    return new ProvideIdentityConfigFactory(module);
  }
}
