/*
 * Abstract view that a subclass turns into one page indicator by drawing the selection level it is
 * given.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>One indicator of a {@link PageIndicatorGroup}, which shows how far its page is selected.</p>
 */
public abstract class PageIndicator extends View {

    /**
     * Only this three-argument constructor exists, so every subclass must pass it a context,
     * attributes and a default style attribute.
     */
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * <p>Show the selection level, from 0 (not selected) to 1 (selected).</p>
     */
    public abstract void setSelectionLevel(float level);
}
