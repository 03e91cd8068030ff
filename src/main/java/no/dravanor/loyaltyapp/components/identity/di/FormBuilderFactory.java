/*
 * Supplies a FormBuilder by reading the current FormConfig from its provider and handing it to
 * ResourceModule.createNavigation; a null result becomes a NullPointerException before anything
 * receives it. No instance is held, so each get() repeats both the lookup and the module call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;

public final class FormBuilderFactory implements Factory<FormBuilder> {
  private final ResourceModule resourceModule;

  /**
   * Despite its name, this provider yields the FormConfig that shapes the builder.
   */
  private final Provider<FormConfig> keyProvider;

  public FormBuilderFactory(ResourceModule resourceModule, Provider<FormConfig> keyProvider) {
    this.resourceModule = resourceModule;
    this.keyProvider = keyProvider;
  }

  public static Factory<FormBuilder> create(ResourceModule resourceModule,
      Provider<FormConfig> keyProvider) {
    return new FormBuilderFactory(resourceModule, keyProvider);
  }

  @Override
  public FormBuilder get() {
    FormBuilder result = resourceModule.createNavigation(keyProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
