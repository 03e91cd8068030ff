/*
 * Exposes AppModule.provideFormConfig as a Factory<FormConfig> that needs no other dependency;
 * each get() calls the module again and throws NullPointerException if it returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class IdentityProviderFactory implements Factory<FormConfig> {
  private final AppModule module;

  public IdentityProviderFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<FormConfig> create(AppModule module) {
    return new IdentityProviderFactory(module);
  }

  @Override
  public FormConfig get() {
    FormConfig result = module.provideFormConfig();
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
