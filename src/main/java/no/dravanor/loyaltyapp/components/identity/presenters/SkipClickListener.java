/*
 * Click listener that forwards taps on the skip link to
 * ProfileUpdateInterestsFragment.skipInterests, which lets the host activity offer its skip
 * option.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.view.View;

final class SkipClickListener implements View.OnClickListener
{
  private final ProfileUpdateInterestsFragment fragment;

  private SkipClickListener(ProfileUpdateInterestsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProfileUpdateInterestsFragment fragment) {
    return new SkipClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    this.fragment.skipInterests();
  }
}
