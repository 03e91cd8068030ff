/*
 * Forwards clicks on a profile update page's first button to that page's onContinueClick, passing
 * the clicked view.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    private final ProfileUpdateFragment page;

    private FirstButtonClickListener(ProfileUpdateFragment page) {
        this.page = page;
    }

    public static View.OnClickListener create(ProfileUpdateFragment page) {
        return new FirstButtonClickListener(page);
    }

    @Override
    public void onClick(View v) {
        page.onContinueClick(v);
    }
}
