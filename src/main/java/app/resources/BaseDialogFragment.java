package app.resources;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;

/**
 * Base for dialog fragments whose dialogs take the shared themed styling; subclasses pass the
 * dialogs they build through withShowListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    // Applies the themed styling to the dialog once it is shown.
    public Dialog withShowListener(final Dialog dialog) {

        // This replaces any show listener already set on the dialog, so other code that needs one
        // must run inside this listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                // Styling runs on show rather than on creation, so the dialog's views already
                // exist when they are styled.
                ThemedTextHelper.applyToDialog(dialog);
            }
        });

        // Returns the same dialog so a caller can wrap it inline in its return statement.
        return dialog;
    }
}
