/*
 * Click listener that keeps a VcsActivity and hands each click, with the clicked view, to the
 * static VcsActivity.access$2400; instances are made only through create.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

final class CancelButtonClickListener implements View.OnClickListener {
  private final VcsActivity activity;

  private CancelButtonClickListener(VcsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VcsActivity activity) {
    return new CancelButtonClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    VcsActivity.access$2400(activity, v);
  }

}
