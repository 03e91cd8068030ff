/*
 * Field factory that keeps a key, the schema ProfileProperty and a descriptor builder. It
 * delegates to this builder's buildProfileValueField once createField supplies a form context.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;

final class ProfileValueFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final PropertyFormBuilder builder;
  private final String key;
  private final ProfileProperty property;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;

  private ProfileValueFieldFactory(PropertyFormBuilder builder, String key,
      ProfileProperty property, FieldDescriptor.FieldDescriptorBuilder descriptor) {
    this.builder = builder;
    this.key = key;
    this.property = property;
    this.descriptor = descriptor;
  }

  public static ProfileFormBuilder.FieldFactory create(PropertyFormBuilder builder, String key,
      ProfileProperty property, FieldDescriptor.FieldDescriptorBuilder descriptor) {
    return new ProfileValueFieldFactory(builder, key, property, descriptor);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Same stored arguments on every call; only the context changes between fields built from this
    // factory.
    return builder.buildProfileValueField(key, property, descriptor, context);
  }
}
