/*
 * Field factory that stores the address settings up front and builds the address form only when
 * createField is given a form context, by delegating to PropertyFormBuilder.buildAddressForm.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.profileform.address.AddressSpec;

final class AddressFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final PropertyFormBuilder builder;
  private final AddressSpec spec;
  /**
   * Boxed Boolean that is passed through unchanged; no null check is done here.
   */
  private final Boolean mandatory;
  private final String label;

  private AddressFieldFactory(PropertyFormBuilder builder, AddressSpec spec, Boolean mandatory,
      String label) {
    this.builder = builder;
    this.spec = spec;
    this.mandatory = mandatory;
    this.label = label;
  }

  public static ProfileFormBuilder.FieldFactory create(PropertyFormBuilder builder, AddressSpec spec, Boolean mandatory,
      String label) {
    return new AddressFieldFactory(builder, spec, mandatory, label);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Each call delegates again with the same stored arguments, so one factory can serve several
    // contexts.
    return builder.buildAddressForm(spec, mandatory, label, context);
  }
}
