/*
 * Compound view that inflates the terms-acceptance layout and wires its accept and reject
 * containers to caller-supplied functions through setListeners. Children are looked up through an
 * id-keyed view cache.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;

public final class RewardsTermsAcceptanceView extends LinearLayout {

    private HashMap viewCache;

    public RewardsTermsAcceptanceView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // Inflation must come before setListeners, which looks up the accept and reject views.
        LayoutInflater.from(context).inflate(LayoutIds.view_rewards_terms_acceptance, this, true);
    }

    public RewardsTermsAcceptanceView(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps attributeSet and sets both style arguments to 0.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public View getChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing view is cached as null but searched for again on the next call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * A later call replaces both listeners; onAccept serves the accept container and onDecline the
     * reject one.
     */
    public final void setListeners(Function0<Unit> onAccept, Function0<Unit> onDecline) {
        ((LinearLayout) getChildView(RewardsIds.rewardsTermsAccept)).setOnClickListener(new AcceptClickListener(onAccept));
        ((LinearLayout) getChildView(RewardsIds.rewardsTermsReject)).setOnClickListener(new DeclineClickListener(onDecline));
    }

    /* Applies default values to the arguments flagged in the mask. */
    public RewardsTermsAcceptanceView(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 nulls attributeSet, bit 4 zeros the style attribute, bit 8 zeros the style
        // resource.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
}
