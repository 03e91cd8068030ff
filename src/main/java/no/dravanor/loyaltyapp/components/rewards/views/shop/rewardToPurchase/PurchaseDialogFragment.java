/*
 * Builds a yes/no alert from two arguments, the reward name as title and its point price in the
 * message, and forwards the tapped button to the host activity. The Companion singleton supplies
 * the argument keys that the code creating this fragment must use.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;

/**
 * Asks the member to confirm buying a reward for its price; the answer goes to the host activity,
 * which must implement {@link PurchaseConfirmListener}.
 */
public final class PurchaseDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    /** Told the member's answer. */
    public interface PurchaseConfirmListener {
        void onPurchaseConfirmed();

        void onPurchaseCancelled();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment was created without an arguments bundle.
        Bundle arguments = requireArguments();
        // Throws ClassCastException if the host does not implement the listener; the host is
        // looked up each time the dialog is built, so a recreated activity is the one told.
        final PurchaseConfirmListener listener = (PurchaseConfirmListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString(Companion.getKeyName()))
                .setMessage(getString(RewardsActivityStrings.rewards_purchase_confirm, arguments.getInt(Companion.getKeyPoints())))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> listener.onPurchaseConfirmed())
                .setNegativeButton(android.R.string.no, (dialog, which) -> listener.onPurchaseCancelled())
                .create();
    }

    /** The argument keys. */
    public static final class Companion {
        private Companion() {
        }

        public String getKeyPoints() {
            // Key of the int price read for the message.
            return "KEY_POINTS";
        }

        public String getKeyName() {
            // Key of the string read for the title.
            return "KEY_NAME";
        }
    }
}
