package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;

/**
 * Supplies a ValidationErrorMapper by delegating to IdentityModule; it holds no state of its own
 * beyond the module.
 */
public final class ProvideIdentityConfigFactory implements b_2<ValidationErrorMapper> {
  private final IdentityModule module;

  public ProvideIdentityConfigFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public ValidationErrorMapper get() {
    // Nothing is cached here, so every get() asks the module again and any reuse depends on the
    // module method.
    ValidationErrorMapper mapper = module.provideAnalytics();
    d_2.b(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  public static b_2<ValidationErrorMapper> create(IdentityModule module) {
    return new ProvideIdentityConfigFactory(module);
  }
}
