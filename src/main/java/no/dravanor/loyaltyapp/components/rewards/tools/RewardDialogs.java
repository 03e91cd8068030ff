/*
 * Stateless singleton that opens the rewards dialogs on an activity's support fragment manager,
 * one method per dialog, each under a fixed tag. Every method wraps creation and show in a try
 * block that catches IllegalStateException. It logs the exception at debug level under the
 * activity's simple class name and drops the dialog, so callers can fire these methods late
 * without crashing. Only the purchase confirmation passes arguments, through a Bundle.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import no.dravanor.loyaltyapp.components.rewards.screens.MaximumLevelDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.MaximumPointsDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.NewLevelDialog;
import no.dravanor.loyaltyapp.components.rewards.screens.OptOutConfirmDialog;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.PurchaseDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardPurchasedDialog;

public final class RewardDialogs {
    /**
     * Single shared instance; the private constructor keeps others from being made.
     */
    public static final RewardDialogs INSTANCE = new RewardDialogs();

    private RewardDialogs() {}

    public final void showMaximumPointsReached(AppCompatActivity activity) {
        try {
            DialogFragment maximumPointsDialog = new MaximumPointsDialog();
            maximumPointsDialog.setCancelable(true);
            // The tag names the fragment in the manager, so it can later be found by this name.
            maximumPointsDialog.show(activity.getSupportFragmentManager(), "MaximumPointsReachedDialog");
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showLevelReached(AppCompatActivity activity, boolean isMaximum) {
        try {
            DialogFragment rewardsDialog;
            FragmentManager fragmentManager;
            String tag;
            // isMaximum picks between the maximum-level and new-level dialog; both are cancelable
            // and differ only in class and tag.
            if (isMaximum) {
                rewardsDialog = new MaximumLevelDialog();
                rewardsDialog.setCancelable(true);
                fragmentManager = activity.getSupportFragmentManager();
                tag = "MaximumLevelReachedDialog";
            } else {
                rewardsDialog = new NewLevelDialog();
                rewardsDialog.setCancelable(true);
                fragmentManager = activity.getSupportFragmentManager();
                tag = "NewLevelReachedDialog";
            }
            rewardsDialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showOptOutConfirm(AppCompatActivity activity) {
        try {
            DialogFragment optOutConfirmDialog = new OptOutConfirmDialog();
            // Not cancelable, so back presses and outside taps do not close this confirmation.
            optOutConfirmDialog.setCancelable(false);
            optOutConfirmDialog.show(activity.getSupportFragmentManager(), "OptOutConfirmDialog");
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showPurchaseRewardConfirm(AppCompatActivity activity, int points, String productName) {
        try {
            PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
            // Also not cancelable, like the opt-out confirmation.
            purchaseDialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            // Keys come from the fragment class's companion, so they match the ones that class
            // defines.
            bundle.putInt(PurchaseDialogFragment.Companion.getKeyPoints(), points);
            bundle.putString(PurchaseDialogFragment.Companion.getKeyName(), productName);
            // Arguments are attached before show, while the fragment is not yet added to a
            // manager.
            purchaseDialogFragment.setArguments(bundle);
            purchaseDialogFragment.show(activity.getSupportFragmentManager(), "PurchaseRewardConfirmDialog");
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showRewardPurchased(AppCompatActivity activity) {
        try {
            DialogFragment rewardPurchasedDialog = new RewardPurchasedDialog();
            // Cancelable, like the other notice dialogs.
            rewardPurchasedDialog.setCancelable(true);
            rewardPurchasedDialog.show(activity.getSupportFragmentManager(), "RewardPurchasedDialog");
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }
}
