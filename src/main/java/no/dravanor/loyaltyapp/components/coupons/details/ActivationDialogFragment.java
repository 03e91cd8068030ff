/*
 * Shows a confirm-or-cancel alert about coupon activation and reports the user's choice to the
 * host activity. newInstance stores the activation seconds and a flag in the fragment arguments,
 * and onCreateDialog reads them back to pick one of two message strings and format the seconds
 * into it. The host is captured as the listener in onAttach and dropped in onDetach. Both button
 * clicks and cancelling the dialog are routed to that listener.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.resources.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.coupons.CouponStrings;

/**
 * Dialog box for the activation times of coupons.
 */
public class ActivationDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Listens for clicks on the dialog buttons.
     */
    public interface ActivationListener {

        /**
         * Called when the activation is confirmed.
         */
        void onActivationConfirmed();

        /**
         * Called when the activation is cancelled.
         */
        void onActivationCancelled();
    }
    /**
     * The time is given in seconds and passed into the message string.
     */
    private static final String KEY_ACTIVATION_TIME = "bundle.activation_time";

    /**
     * Holds the isWebview flag; when it is true, the webview variant of the consequences message
     * is used.
     */
    private static final String KEY_POLICY = "bundle.policy";

    /**
     * Initializes dialog with given activation time.
     */
    public static ActivationDialogFragment newInstance(int activationTime, boolean isWebview) {
        final ActivationDialogFragment f = new ActivationDialogFragment();
        final Bundle args = new Bundle();

        // Arguments are kept when Android recreates the fragment, unlike fields, which is why
        // onCreateDialog reads both values from here.
        args.putInt(KEY_ACTIVATION_TIME, activationTime);
        args.putBoolean(KEY_POLICY, isWebview);

        f.setArguments(args);
        return f;
    }

    private ActivationListener listener;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ActivationListener; otherwise the cast failure is
            // rethrown with a clearer message and attaching fails.
            listener = (ActivationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ActivationListener!");
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Dismissing the dialog with back or an outside touch is reported the same way as the
        // negative button.
        super.onCancel(dialog);
        if(listener != null) {
            listener.onActivationCancelled();
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int button) {
        // Any button other than positive and negative is ignored.
        switch (button) {
        case DialogInterface.BUTTON_NEGATIVE:
            if (listener != null) {
                listener.onActivationCancelled();
            }
            break;

        case DialogInterface.BUTTON_POSITIVE:
            if (listener != null) {
                listener.onActivationConfirmed();
            }
            break;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final int seconds = getArguments().getInt(KEY_ACTIVATION_TIME);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(CouponStrings.offer_activation_title)
                .setMessage(getString(getArguments().getBoolean(KEY_POLICY) ?
                        CouponStrings.webview_offer_activation_consequences
                        : CouponStrings.offer_activation_consequences, seconds))
                .setPositiveButton(CouponStrings.ok, this)
                .setNegativeButton(CouponStrings.cancel, this);

        final AlertDialog dialog = builder.create();
        withShowListener(dialog);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click arriving after detach is stopped by the null checks and never
        // reaches the old activity.
        this.listener = null;
    }
}
