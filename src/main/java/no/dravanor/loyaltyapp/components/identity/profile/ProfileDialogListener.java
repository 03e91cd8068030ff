/*
 * Forwards a dialog button press to the static ProfileActivity.handleDialogClick, along with the
 * activity given to create.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.DialogInterface;

/**
 * Simple lambda implementation
 */
final class ProfileDialogListener implements DialogInterface.OnClickListener {

  private final ProfileActivity activity;

  private ProfileDialogListener(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // i is the button index that DialogInterface reports for the press.
    ProfileActivity.handleDialogClick(activity, dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(ProfileActivity activity) {
    return new ProfileDialogListener(activity);
  }
}
