/*
 * A LinearLayout that measures itself as a square, with the side taken from the width constraint.
 */
package no.dravanor.loyaltyapp.components.rewards.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A square {@link LinearLayout} - i.e. the width = height at all times.
 */
public final class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height follows the width; for
        // example, an exact width of 300 px measures as 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
