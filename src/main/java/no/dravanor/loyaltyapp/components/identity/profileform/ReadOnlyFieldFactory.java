/*
 * Field factory that keeps a key, a click target and a descriptor builder. On createField it
 * delegates to the static PropertyFormBuilder.buildReadOnlyField with the given context.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;

final class ReadOnlyFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final String key;
  private final ClickTarget clickTarget;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;

  private ReadOnlyFieldFactory(String key, ClickTarget clickTarget,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    this.key = key;
    this.clickTarget = clickTarget;
    this.descriptor = descriptor;
  }

  public static ProfileFormBuilder.FieldFactory create(String key, ClickTarget clickTarget,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    return new ReadOnlyFieldFactory(key, clickTarget, descriptor);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Static call, so unlike the profile factories this one needs no builder instance.
    return PropertyFormBuilder.buildReadOnlyField(key, clickTarget, descriptor, context);
  }
}
