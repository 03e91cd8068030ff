/*
 * Click listener that ignores every click, shared as a single object.
 */
package no.dravanor.loyaltyapp.components.rewards.overview

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
