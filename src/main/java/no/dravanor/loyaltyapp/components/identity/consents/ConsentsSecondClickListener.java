/*
 * Adapts a view click into a call to secondRendition on the ConsentsActivity it was created for.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.view.View;

final class ConsentsSecondClickListener implements View.OnClickListener {
  private final ConsentsActivity activity;

  private ConsentsSecondClickListener(ConsentsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsentsActivity activity) {
    return new ConsentsSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.secondRendition(view);
  }
}
