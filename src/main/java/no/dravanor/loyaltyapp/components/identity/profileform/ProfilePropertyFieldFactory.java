/*
 * Field factory for a formatted profile property. It keeps a key, a display formatter, a
 * descriptor builder and the schema ProfileProperty. On createField it calls the static
 * PropertyFormBuilder.buildProfilePropertyField with them and the context.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

final class ProfilePropertyFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final String key;
  private final Formatter formatter;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;
  private final ProfileProperty property;

  private ProfilePropertyFieldFactory(String key, Formatter formatter,
      FieldDescriptor.FieldDescriptorBuilder descriptor, ProfileProperty property) {
    this.key = key;
    this.formatter = formatter;
    this.descriptor = descriptor;
    this.property = property;
  }

  public static ProfileFormBuilder.FieldFactory create(String key, Formatter formatter,
      FieldDescriptor.FieldDescriptorBuilder descriptor, ProfileProperty property) {
    return new ProfilePropertyFieldFactory(key, formatter, descriptor, property);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // The arguments go out in a different order from the constructor: key, formatter, descriptor,
    // property, then context.
    return PropertyFormBuilder.buildProfilePropertyField(key, formatter, descriptor, property,
        context);
  }
}
