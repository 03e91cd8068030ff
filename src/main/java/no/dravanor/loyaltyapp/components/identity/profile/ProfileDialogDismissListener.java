/*
 * Forwards a dialog button press to the static ProfileActivity.handleDialogDismiss, passing on the
 * dialog and the button index.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.DialogInterface;

final class ProfileDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    private static final ProfileDialogDismissListener instance = new ProfileDialogDismissListener();

    private ProfileDialogDismissListener(){}

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ProfileActivity.handleDialogDismiss(dialogInterface, i);
    }
}
