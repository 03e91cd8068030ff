/*
 * Supplies an IntentTransformer built from the FormConfig by
 * IdentityModule3.provideSessionManager; the module method's name differs from the type it
 * returns, so search by type when tracing this binding.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;

public final class IntentTransformerFactory implements Factory<IntentTransformer> {
  private final IdentityModule3 module;

  private final Provider<FormConfig> formConfigProvider;

  public IntentTransformerFactory(
      IdentityModule3 module, Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<IntentTransformer> create(
      IdentityModule3 module, Provider<FormConfig> formConfigProvider) {
    return new IntentTransformerFactory(module, formConfigProvider);
  }

  @Override
  public IntentTransformer get() {
    // Each get() calls the module method afresh with the FormConfig current at that call; a null
    // return throws NullPointerException.
    IntentTransformer result = module.provideSessionManager(formConfigProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
