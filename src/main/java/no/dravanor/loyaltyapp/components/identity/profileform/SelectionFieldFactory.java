/*
 * Field factory that holds only a click target and, on createField, delegates with the given
 * context to the static PropertyFormBuilder.buildSelectionField.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;

final class SelectionFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final ClickTarget clickTarget;

  private SelectionFieldFactory(ClickTarget clickTarget) {
    this.clickTarget = clickTarget;
  }

  public static ProfileFormBuilder.FieldFactory create(ClickTarget clickTarget) {
    return new SelectionFieldFactory(clickTarget);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Static call, so no builder instance is kept.
    return PropertyFormBuilder.buildSelectionField(clickTarget, context);
  }
}
