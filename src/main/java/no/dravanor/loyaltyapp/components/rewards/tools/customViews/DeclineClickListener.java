/*
 * Click listener that runs the given decline function on every click; the clicked view is not
 * used.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class DeclineClickListener implements View.OnClickListener {
    final Function0 onDecline;

    DeclineClickListener(Function0 onDecline) {
        this.onDecline = onDecline;
    }

    @Override
    public final void onClick(View view) {
        this.onDecline.invoke();
    }
}
