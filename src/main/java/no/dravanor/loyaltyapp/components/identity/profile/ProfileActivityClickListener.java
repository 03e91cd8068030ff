/*
 * Sends a view click to the static ProfileActivity.handleClick, together with the activity given
 * to create.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.view.View;

/**
 * Simple lambda implementation
 */
final class ProfileActivityClickListener implements View.OnClickListener {

  private final ProfileActivity activity;

  private ProfileActivityClickListener(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ProfileActivity.handleClick(activity, view);
  }

  public static View.OnClickListener create(ProfileActivity activity) {
    return new ProfileActivityClickListener(activity);
  }
}
