/*
 * Supplies a PropertyFormBuilder by passing a TextTransformer, an OptionIndexResolver and a
 * FormConfig to provideFormBuilder of IdentityModule, which wraps them in a new builder. The
 * factory keeps no instance, so each get() resolves all three providers and builds again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class PresenterFactory2 implements Factory<PropertyFormBuilder> {
  private final IdentityModule module;
  /**
   * api supplies the TextTransformer, session the OptionIndexResolver and store the FormConfig.
   * get() passes them in the parameter order of provideFormBuilder.
   */
  private final Provider<TextTransformer> api;
  private final Provider<OptionIndexResolver> session;
  private final Provider<FormConfig> store;

  public PresenterFactory2(IdentityModule module, Provider<TextTransformer> api, Provider<OptionIndexResolver> session, Provider<FormConfig> store) {
    this.module = module;
    this.api = api;
    this.session = session;
    this.store = store;
  }

  public static Factory<PropertyFormBuilder> create(IdentityModule module, Provider<TextTransformer> api, Provider<OptionIndexResolver> session, Provider<FormConfig> store) {
    return new PresenterFactory2(module, api, session, store);
  }

  @Override
  public PropertyFormBuilder get() {
    PropertyFormBuilder formBuilder = module.provideFormBuilder(api.get(), session.get(), store.get());
    Preconditions.checkNotNull(formBuilder, "Cannot return null from a non-@Nullable @Provides method");
    return formBuilder;
  }

}
