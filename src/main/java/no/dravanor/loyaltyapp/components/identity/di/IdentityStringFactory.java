/*
 * Provides a String by passing the FormConfig from its Provider into
 * AppModule.provideIdentityString, and checks the result for null on every get().
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

/**
 * The provided type is plain String, so nothing in this class tells its value apart from any other
 * String binding.
 */
public final class IdentityStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<FormConfig> formConfigProvider;

  public IdentityStringFactory(
      AppModule module, Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<String> create(
      AppModule module, Provider<FormConfig> formConfigProvider) {
    return new IdentityStringFactory(module, formConfigProvider);
  }

  @Override
  public String get() {
    String result = module.provideIdentityString(formConfigProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
