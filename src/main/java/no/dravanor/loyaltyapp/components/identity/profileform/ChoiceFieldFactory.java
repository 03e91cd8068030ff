/*
 * Field factory that holds only a click target and, on createField, delegates with the given
 * context to the static PropertyFormBuilder.buildChoiceField.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;

final class ChoiceFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final ClickTarget clickTarget;

  private ChoiceFieldFactory(ClickTarget clickTarget) {
    this.clickTarget = clickTarget;
  }

  public static ProfileFormBuilder.FieldFactory create(ClickTarget clickTarget) {
    return new ChoiceFieldFactory(clickTarget);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Static call, so no builder instance is needed, unlike the address or date factories.
    return PropertyFormBuilder.buildChoiceField(clickTarget, context);
  }
}
