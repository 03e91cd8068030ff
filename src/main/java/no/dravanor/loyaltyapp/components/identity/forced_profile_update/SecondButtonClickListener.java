/*
 * Forwards clicks on a profile update page's second button to that page's onSkipClick, passing the
 * clicked view.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
    private final ProfileUpdateFragment page;

    private SecondButtonClickListener(ProfileUpdateFragment page) {
        this.page = page;
    }

    public static View.OnClickListener create(ProfileUpdateFragment page) {
        return new SecondButtonClickListener(page);
    }

    @Override
    public void onClick(View v) {
        page.onSkipClick(v);
    }
}
