/*
 * Click listener that captures a VcsActivity and a VersionDataRRO when it is created, and on each
 * click passes both, plus the clicked view, to VcsActivity.access$2300.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.view.View;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;

final class UpdateButtonClickListener implements View.OnClickListener {

  private final VcsActivity activity;
  /**
   * Fixed at creation, so a click always acts on the version data this listener was built with.
   */
  private final VersionDataRRO versionData;

  private UpdateButtonClickListener(VcsActivity activity, VersionDataRRO versionData) {
    this.activity = activity;
    this.versionData = versionData;
  }

  public static View.OnClickListener create(VcsActivity activity, VersionDataRRO versionData) {
    return new UpdateButtonClickListener(activity, versionData);
  }

  @Override
  public void onClick(View v) {
    VcsActivity.access$2300(activity, this.versionData, v);
  }

}
