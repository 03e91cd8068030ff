/*
 * Click listener that keeps a VcsActivity and passes each click, with the clicked view, to the
 * static VcsActivity.access$2200; instances are made only through create.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

final class DismissButtonClickListener implements View.OnClickListener {
  private final VcsActivity activity;

  private DismissButtonClickListener(VcsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VcsActivity activity) {
    return new DismissButtonClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    VcsActivity.access$2200(activity, v);
  }

}
