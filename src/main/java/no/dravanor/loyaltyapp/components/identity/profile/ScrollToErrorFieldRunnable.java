/*
 * Scrolls the fragment's fields scroll view so that a field marked with an error comes into view;
 * showFieldErrorRes posts it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.FormField2;

/**
 * Simple lambda implementation
 */
final class ScrollToErrorFieldRunnable implements Runnable {

  private final PersonalDetailsFragment fragment;

  private final FormField2 field;

  private ScrollToErrorFieldRunnable(PersonalDetailsFragment fragment, FormField2 field) {
    this.fragment = fragment;
    this.field = field;
  }

  @Override
  public void run() {
    // x stays 0, and y is the top of the field's view within its parent.
    fragment.fieldsScrollView.smoothScrollTo(0, field.getView().getTop());
  }

  public static Runnable create(PersonalDetailsFragment fragment, FormField2 field) {
    return new ScrollToErrorFieldRunnable(fragment, field);
  }
}
