/*
 * Adapts a view click into a call to firstRendition on the ConsentsActivity it was created for.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.view.View;

final class ConsentsFirstClickListener implements View.OnClickListener {
  private final ConsentsActivity activity;

  private ConsentsFirstClickListener(ConsentsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsentsActivity activity) {
    return new ConsentsFirstClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.firstRendition(view);
  }
}
