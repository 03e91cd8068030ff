/*
 * Shows the maximum-level notice as a full-width dialog with an exit button and a see-shop button.
 * onViewCreated wires both buttons, and onResume resizes the window on every resume. The shop
 * button notifies the host activity, if it implements the nested listener, and then dismisses.
 */
package no.dravanor.loyaltyapp.components.rewards.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import no.dravanor.loyaltyapp.components.rewards.LayoutIds
import no.dravanor.loyaltyapp.components.rewards.RewardsIds

class MaximumLevelDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.dialog_maximum_level, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Both !! require the fragment to be shown as a dialog with a window, or this throws.
        val params = dialog!!.window!!.attributes

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the host activity does not implement this class's own nested interface, in
        // which case the shop button only dismisses.
        val parentActivity = activity as? OnSeeShopListener

        val exitButton = requireView().findViewById<ImageView>(RewardsIds.maximumLevelDialogExitButton)
        val shopButton = requireView().findViewById<LinearLayout>(RewardsIds.maximumLevelSeeShopButton)

        exitButton.setOnClickListener { dismiss() }
        shopButton.setOnClickListener {
            parentActivity?.onSeeShopClicked()
            dismiss()
        }
    }

    interface OnSeeShopListener {
        fun onSeeShopClicked()
    }

}
