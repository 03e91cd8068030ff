/*
 * Scrolls the fragment's fields scroll view to a field; showMessage posts it after clearing that
 * field's error.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.FormField2;

/**
 * Simple lambda implementation
 */
final class ScrollToFieldRunnable implements Runnable {

  private final PersonalDetailsFragment fragment;

  private final FormField2 field;

  private ScrollToFieldRunnable(PersonalDetailsFragment fragment, FormField2 field) {
    this.fragment = fragment;
    this.field = field;
  }

  @Override
  public void run() {
    // Scrolls only vertically, to the top offset of the field's view within its parent.
    fragment.fieldsScrollView.smoothScrollTo(0, field.getView().getTop());
  }

  public static Runnable create(PersonalDetailsFragment fragment, FormField2 field) {
    return new ScrollToFieldRunnable(fragment, field);
  }
}
