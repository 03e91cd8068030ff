/*
 * Adapts a Kotlin no-argument function to a click listener that calls it on each click, ignoring
 * which view was clicked.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class AcceptClickListener implements View.OnClickListener {
    final Function0 onAccept;

    AcceptClickListener(Function0 onAccept) {
        this.onAccept = onAccept;
    }

    @Override
    public final void onClick(View view) {
        this.onAccept.invoke();
    }
}
