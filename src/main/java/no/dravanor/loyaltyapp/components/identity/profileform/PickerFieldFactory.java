/*
 * Field factory that holds only a click target and, on createField, delegates with the given
 * context to the static PropertyFormBuilder.buildPickerField.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;

final class PickerFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final ClickTarget clickTarget;

  private PickerFieldFactory(ClickTarget clickTarget) {
    this.clickTarget = clickTarget;
  }

  public static ProfileFormBuilder.FieldFactory create(ClickTarget clickTarget) {
    return new PickerFieldFactory(clickTarget);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Static call, so this factory keeps no builder instance.
    return PropertyFormBuilder.buildPickerField(clickTarget, context);
  }
}
