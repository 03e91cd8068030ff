/*
 * Supplies a ProfileFormLoader by resolving a ProfileFormBuilder, a PropertyFormBuilder and a
 * FormConfig and passing them to provideInteractor of IdentityModule. That method reads the
 * progress, keyboard and read-only flags from the config while building. The loader therefore gets
 * the flag values current when get() runs. No instance is kept, so each call builds a new loader.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;

public final class InteractorFactory implements Factory<ProfileFormLoader> {
  private final IdentityModule module;
  private final Provider<ProfileFormBuilder> formBuilder;
  private final Provider<PropertyFormBuilder> propertyFormBuilder;
  private final Provider<FormConfig> config;

  public InteractorFactory(IdentityModule module, Provider<ProfileFormBuilder> formBuilder, Provider<PropertyFormBuilder> propertyFormBuilder, Provider<FormConfig> config) {
    this.module = module;
    this.formBuilder = formBuilder;
    this.propertyFormBuilder = propertyFormBuilder;
    this.config = config;
  }

  public static Factory<ProfileFormLoader> create(IdentityModule module, Provider<ProfileFormBuilder> formBuilder, Provider<PropertyFormBuilder> propertyFormBuilder, Provider<FormConfig> config) {
    return new InteractorFactory(module, formBuilder, propertyFormBuilder, config);
  }

  @Override
  public ProfileFormLoader get() {
    // Resolution order is form builder, property form builder, then config. A null from the module
    // raises a NullPointerException rather than being returned.
    ProfileFormLoader profileFormLoader = module.provideInteractor(formBuilder.get(), propertyFormBuilder.get(), config.get());
    Preconditions.checkNotNull(profileFormLoader, "Cannot return null from a non-@Nullable @Provides method");
    return profileFormLoader;
  }

}
