/*
 * A shared, stateless dialog-button listener that dismisses whichever dialog it is attached to, so
 * one instance serves every dialog.
 */
package no.dravanor.loyaltyapp.components.identity.profileform.consent;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    private static final DismissDialogListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static DialogInterface.OnClickListener get() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
