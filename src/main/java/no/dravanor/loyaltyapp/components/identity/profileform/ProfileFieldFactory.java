/*
 * Field factory for one profile property. It keeps the property's key, the schema ProfileProperty
 * and a descriptor builder. When createField receives a form context, it passes them to this
 * builder's buildProfileField.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;

final class ProfileFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final PropertyFormBuilder builder;
  private final String key;
  private final ProfileProperty property;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;

  private ProfileFieldFactory(PropertyFormBuilder builder, String key, ProfileProperty property,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    this.builder = builder;
    this.key = key;
    this.property = property;
    this.descriptor = descriptor;
  }

  public static ProfileFormBuilder.FieldFactory create(PropertyFormBuilder builder, String key,
      ProfileProperty property, FieldDescriptor.FieldDescriptorBuilder descriptor) {
    return new ProfileFieldFactory(builder, key, property, descriptor);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Each call delegates again with the same key, property and descriptor builder, so one factory
    // can build the field for several contexts.
    return builder.buildProfileField(key, property, descriptor, context);
  }
}
