/*
 * Adapts a view click into a call to continueClicked on the ConsentsFragment it was created for.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.view.View;

final class ConsentsContinueClickListener implements View.OnClickListener {
  private final ConsentsFragment fragment;

  private ConsentsContinueClickListener(ConsentsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ConsentsFragment fragment) {
    return new ConsentsContinueClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.continueClicked(view);
  }
}
