/*
 * Builds the alert shown when a phone number is rejected: a title, a message and one acknowledge
 * button. This fragment is that button's click listener and answers every click by dismissing the
 * dialog. The built dialog is passed to the inherited withShowListener before being returned to
 * the fragment framework.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.resources.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.identity.StringRes;

public class InvalidMsisdnDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
    public InvalidMsisdnDialogFragment() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        AlertDialog dialog = builder.setTitle(StringRes.error_dialog_invalid_msisdn_title).setMessage(StringRes.error_invalid_phone_number).setPositiveButton(StringRes.error_dialog_acknowledge_button, this).create();
        this.withShowListener(dialog);
        return dialog;
    }
}
