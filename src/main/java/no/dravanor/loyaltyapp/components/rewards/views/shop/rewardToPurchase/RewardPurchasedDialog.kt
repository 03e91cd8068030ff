/*
 * Shows a full-screen confirmation after a reward purchase, with a close button and a see-rewards
 * button. onViewCreated wires both buttons and onResume resizes the window. The host activity
 * hears about the see-rewards click only if it implements SeeRewardsListener.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import no.dravanor.loyaltyapp.components.rewards.R

class RewardPurchasedDialog : DialogFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_reward_purchased,container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, once the dialog window exists. The !! calls throw if the fragment has
     * no dialog or window, so it must be shown as a dialog.
     */
    override fun onResume() {
        super.onResume()

        // Stretch the dialog over the whole screen
        dialog!!.window!!.let {
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity is optional as a listener; a safe cast yields null when there is no
        // activity or the host does not implement the interface.
        val seeRewardsListener = activity as? SeeRewardsListener

        requireView().findViewById<ImageView>(R.id.rewardPurchasedDialogExitButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.rewardPurchasedDialogSeeRewardsButton).setOnClickListener {
            // The host is told before dismiss(), while the fragment is still attached; with no
            // listener the click only closes the dialog.
            seeRewardsListener?.onSeeRewardsClicked()
            dismiss()
        }
    }

    interface SeeRewardsListener {
        fun onSeeRewardsClicked()
    }

}
