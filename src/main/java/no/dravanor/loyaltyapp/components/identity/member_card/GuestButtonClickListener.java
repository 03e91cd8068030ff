/*
 * Click listener that hands a guest-button tap to the owning MemberCardActivity, which passes it
 * on to its presenter. The constructor is private, so create is the only way to build one.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.view.View;

final class GuestButtonClickListener implements View.OnClickListener {

    private final MemberCardActivity activity;

    private GuestButtonClickListener(MemberCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberCardActivity activity) {
        return new GuestButtonClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onGuestButtonClicked();
    }
}
